<%-- Each home, and one of its finders called from EL. --%>
<%@ taglib prefix="fw" uri="urn:svc-framework-beans" %>
<fw:getCellDefinitionHome var="home"/>cell=${home.findByCellId('app1', 'a').id};
<fw:getContentDefinitionHome var="home"/>content=${home.findByContentId('app1', 'a').id};
<fw:getFrameworkDefinitionHome var="home"/>framework=${home.findByFrameworkId('app1', 'a').id};
<fw:getPanelDefinitionHome var="home"/>panel=${home.findByPanelId('app1', 'a').id};
<fw:getPanelStackDefinitionHome var="home"/>panelStack=${home.findByPanelStackId('app1', 'a').id};
<fw:getSkinDefinitionHome var="home"/>skin=${home.findBySkinId('app1', 'a').id};
<fw:getTabDefinitionHome var="home"/>tab=${home.findByTabId('app1', 'a').id};
<fw:getTemplateDefinitionHome var="home"/>template=${home.findByTemplateId('app1', 'a').id};
<fw:getFrameworkObjectHome var="home"/>frameworkObject=${home.findByPrimaryKey('object-1').id};
