<%-- The current user's site lookups: the definition ${param.id} of the site given as ?siteId=, else the shared one. --%>
<%@ taglib prefix="fw" uri="urn:svc-framework-beans" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:catch var="e"><fw:cellDefinitionFindByUserSiteIdAndCellId var="cell" appId="app1" cellId="${param.id}"/></c:catch>
cell=${cell.id}${e.message};
<c:catch var="e"><fw:contentDefinitionFindByUserSiteIdAndContentId var="content" appId="app1" contentId="${param.id}"/></c:catch>
content=${content.id}${e.message};
<c:catch var="e"><fw:panelDefinitionFindByUserSiteIdAndPanelId var="panel" appId="app1" panelId="${param.id}"/></c:catch>
panel=${panel.id}${e.message};
<c:catch var="e"><fw:panelStackDefinitionFindByUserSiteIdAndPanelStackId var="panelStack" appId="app1" panelStackId="${param.id}"/></c:catch>
panelStack=${panelStack.id}${e.message};
<c:catch var="e"><fw:skinDefinitionFindByUserSiteIdAndSkinId var="skin" appId="app1" skinId="${param.id}"/></c:catch>
skin=${skin.id}${e.message};
<c:catch var="e"><fw:tabDefinitionFindByUserSiteIdAndTabId var="tab" appId="app1" tabId="${param.id}"/></c:catch>
tab=${tab.id}${e.message};
<c:catch var="e"><fw:templateDefinitionFindByUserSiteIdAndTemplateId var="template" appId="app1" templateId="${param.id}"/></c:catch>
template=${template.id}${e.message};
