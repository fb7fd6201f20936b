<%-- Each kind of definition by each finder its tags offer, then what is particular to some kinds. --%>
<%@ taglib prefix="fw" uri="urn:svc-framework-beans" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<fw:cellDefinitionFindByPrimaryKey var="d" cellDefinitionId="cell-a"/>
cell.byPrimaryKey=${d.id} ${d.appId} ${d.cellId};
<fw:cellDefinitionFindByAppId var="all" appId="app1"/>
cell.byAppId=<c:forEach items="${all}" var="d">${d.id},</c:forEach>;
<fw:cellDefinitionFindBySiteId var="all" appId="app1" siteId="s1"/>
cell.bySiteId=<c:forEach items="${all}" var="d">${d.id},</c:forEach>;
<fw:cellDefinitionFindByCellId var="d" appId="app2" cellId="a"/>
cell.byCellId=${d.id};
<fw:cellDefinitionFindBySiteIdAndCellId var="d" appId="app1" siteId="s1" cellId="a"/>
cell.bySiteIdAndCellId=${d.id} ${d.siteId};
<fw:contentDefinitionFindByPrimaryKey var="d" contentDefinitionId="content-a"/>
content.byPrimaryKey=${d.id} ${d.appId} ${d.contentId};
<fw:contentDefinitionFindByAppId var="all" appId="app1"/>
content.byAppId=<c:forEach items="${all}" var="d">${d.id},</c:forEach>;
<fw:contentDefinitionFindBySiteId var="all" appId="app1" siteId="s1"/>
content.bySiteId=<c:forEach items="${all}" var="d">${d.id},</c:forEach>;
<fw:contentDefinitionFindByContentId var="d" appId="app2" contentId="a"/>
content.byContentId=${d.id};
<fw:contentDefinitionFindBySiteIdAndContentId var="d" appId="app1" siteId="s1" contentId="a"/>
content.bySiteIdAndContentId=${d.id} ${d.siteId};
<fw:frameworkDefinitionFindByPrimaryKey var="d" frameworkDefinitionId="framework-a"/>
framework.byPrimaryKey=${d.id} ${d.appId} ${d.frameworkId};
<fw:frameworkDefinitionFindByAppId var="all" appId="app1"/>
framework.byAppId=<c:forEach items="${all}" var="d">${d.id},</c:forEach>;
<fw:frameworkDefinitionFindBySiteId var="all" appId="app1" siteId="s1"/>
framework.bySiteId=<c:forEach items="${all}" var="d">${d.id},</c:forEach>;
<fw:frameworkDefinitionFindByFrameworkId var="d" appId="app2" frameworkId="a"/>
framework.byFrameworkId=${d.id};
<fw:frameworkDefinitionFindBySiteIdAndFrameworkId var="d" appId="app1" siteId="s1" frameworkId="a"/>
framework.bySiteIdAndFrameworkId=${d.id} ${d.siteId};
<fw:panelDefinitionFindByPrimaryKey var="d" panelDefinitionId="panel-a"/>
panel.byPrimaryKey=${d.id} ${d.appId} ${d.panelId};
<fw:panelDefinitionFindByAppId var="all" appId="app1"/>
panel.byAppId=<c:forEach items="${all}" var="d">${d.id},</c:forEach>;
<fw:panelDefinitionFindBySiteId var="all" appId="app1" siteId="s1"/>
panel.bySiteId=<c:forEach items="${all}" var="d">${d.id},</c:forEach>;
<fw:panelDefinitionFindByPanelId var="d" appId="app2" panelId="a"/>
panel.byPanelId=${d.id};
<fw:panelDefinitionFindBySiteIdAndPanelId var="d" appId="app1" siteId="s1" panelId="a"/>
panel.bySiteIdAndPanelId=${d.id} ${d.siteId};
<fw:panelStackDefinitionFindByPrimaryKey var="d" panelStackDefinitionId="panelStack-a"/>
panelStack.byPrimaryKey=${d.id} ${d.appId} ${d.panelStackId};
<fw:panelStackDefinitionFindByAppId var="all" appId="app1"/>
panelStack.byAppId=<c:forEach items="${all}" var="d">${d.id},</c:forEach>;
<fw:panelStackDefinitionFindBySiteId var="all" appId="app1" siteId="s1"/>
panelStack.bySiteId=<c:forEach items="${all}" var="d">${d.id},</c:forEach>;
<fw:panelStackDefinitionFindByPanelStackId var="d" appId="app2" panelStackId="a"/>
panelStack.byPanelStackId=${d.id};
<fw:panelStackDefinitionFindBySiteIdAndPanelStackId var="d" appId="app1" siteId="s1" panelStackId="a"/>
panelStack.bySiteIdAndPanelStackId=${d.id} ${d.siteId};
<fw:skinDefinitionFindByPrimaryKey var="d" skinDefinitionId="skin-a"/>
skin.byPrimaryKey=${d.id} ${d.appId} ${d.skinId};
<fw:skinDefinitionFindByAppId var="all" appId="app1"/>
skin.byAppId=<c:forEach items="${all}" var="d">${d.id},</c:forEach>;
<fw:skinDefinitionFindBySiteId var="all" appId="app1" siteId="s1"/>
skin.bySiteId=<c:forEach items="${all}" var="d">${d.id},</c:forEach>;
<fw:skinDefinitionFindBySkinId var="d" appId="app2" skinId="a"/>
skin.bySkinId=${d.id};
<fw:skinDefinitionFindBySiteIdAndSkinId var="d" appId="app1" siteId="s1" skinId="a"/>
skin.bySiteIdAndSkinId=${d.id} ${d.siteId};
<fw:tabDefinitionFindByPrimaryKey var="d" tabDefinitionId="tab-a"/>
tab.byPrimaryKey=${d.id} ${d.appId} ${d.tabId};
<fw:tabDefinitionFindByAppId var="all" appId="app1"/>
tab.byAppId=<c:forEach items="${all}" var="d">${d.id},</c:forEach>;
<fw:tabDefinitionFindBySiteId var="all" appId="app1" siteId="s1"/>
tab.bySiteId=<c:forEach items="${all}" var="d">${d.id},</c:forEach>;
<fw:tabDefinitionFindByTabId var="d" appId="app2" tabId="a"/>
tab.byTabId=${d.id};
<fw:tabDefinitionFindBySiteIdAndTabId var="d" appId="app1" siteId="s1" tabId="a"/>
tab.bySiteIdAndTabId=${d.id} ${d.siteId};
<fw:templateDefinitionFindByPrimaryKey var="d" templateDefinitionId="template-a"/>
template.byPrimaryKey=${d.id} ${d.appId} ${d.templateId};
<fw:templateDefinitionFindByAppId var="all" appId="app1"/>
template.byAppId=<c:forEach items="${all}" var="d">${d.id},</c:forEach>;
<fw:templateDefinitionFindBySiteId var="all" appId="app1" siteId="s1"/>
template.bySiteId=<c:forEach items="${all}" var="d">${d.id},</c:forEach>;
<fw:templateDefinitionFindByTemplateId var="d" appId="app2" templateId="a"/>
template.byTemplateId=${d.id};
<fw:templateDefinitionFindBySiteIdAndTemplateId var="d" appId="app1" siteId="s1" templateId="a"/>
template.bySiteIdAndTemplateId=${d.id} ${d.siteId};
<fw:frameworkDefinitionGetTabs var="tabs" frameworkDefinitionId="framework-a"/>
framework.tabs=<c:forEach items="${tabs}" var="t">${t.id},</c:forEach>;
<fw:frameworkDefinitionGetSkins var="skins" frameworkDefinitionId="framework-a"/>
framework.skins=<c:forEach items="${skins}" var="s">${s.id},</c:forEach>;
<fw:skinDefinitionFindByAppIdAndEnabled var="all" appId="app1" enabledYn="false"/>
skin.byAppIdAndEnabled=<c:forEach items="${all}" var="d">${d.id} ${d.enabled},</c:forEach>;
<fw:panelStackDefinitionFindByAppIdNoSiteId var="all" appId="app1"/>
panelStack.byAppIdNoSiteId=<c:forEach items="${all}" var="d">${d.id},</c:forEach>;
<fw:panelStackDefinitionGetPanels var="panels" panelStackDefinitionId="panelStack-a"/>
panelStack.panels=<c:forEach items="${panels}" var="p">${p.id},</c:forEach>;
