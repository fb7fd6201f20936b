<%-- The expression wrappers: every attribute is ${...} text that the tag evaluates itself, var too. --%>
<%@ page isELIgnored="true" %>
<%@ taglib prefix="fw" uri="urn:svc-framework-beans-el" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jstl/core" %>
<fw:cellDefinitionFindBySiteIdAndCellId var="${param.var}" appId="${param.appId}" siteId="${param.siteId}" cellId="${param.id}"/>
cell=<c:out value="${found.id}"/>;
<fw:contentDefinitionFindBySiteIdAndContentId var="${param.var}" appId="${param.appId}" siteId="${param.siteId}" contentId="${param.id}"/>
content=<c:out value="${found.id}"/>;
<fw:frameworkDefinitionFindBySiteIdAndFrameworkId var="${param.var}" appId="${param.appId}" siteId="${param.siteId}" frameworkId="${param.id}"/>
framework=<c:out value="${found.id}"/>;
<fw:panelDefinitionFindBySiteIdAndPanelId var="${param.var}" appId="${param.appId}" siteId="${param.siteId}" panelId="${param.id}"/>
panel=<c:out value="${found.id}"/>;
<fw:panelStackDefinitionFindBySiteIdAndPanelStackId var="${param.var}" appId="${param.appId}" siteId="${param.siteId}" panelStackId="${param.id}"/>
panelStack=<c:out value="${found.id}"/>;
<fw:skinDefinitionFindBySiteIdAndSkinId var="${param.var}" appId="${param.appId}" siteId="${param.siteId}" skinId="${param.id}"/>
skin=<c:out value="${found.id}"/>;
<fw:tabDefinitionFindBySiteIdAndTabId var="${param.var}" appId="${param.appId}" siteId="${param.siteId}" tabId="${param.id}"/>
tab=<c:out value="${found.id}"/>;
<fw:templateDefinitionFindBySiteIdAndTemplateId var="${param.var}" appId="${param.appId}" siteId="${param.siteId}" templateId="${param.id}"/>
template=<c:out value="${found.id}"/>;
<fw:frameworkObjectGetTemplates var="${param.var}" frameworkObjectId="${param.object}"/>
templates=<c:forEach items="${found}" var="t"><c:out value="${t.key}:${t.value.id},"/></c:forEach>;
<fw:skinDefinitionFindByAppIdAndEnabled var="${param.var}" appId="${param.appId}" enabledYn="${param.enabled}"/>
skins.enabledYnExpression=<c:forEach items="${found}" var="s"><c:out value="${s.id},"/></c:forEach>;
<fw:skinDefinitionFindByAppIdAndEnabled var="${param.var}" appId="${param.appId}" enabledYn="true"/>
skins.enabledYnTrue=<c:forEach items="${found}" var="s"><c:out value="${s.id},"/></c:forEach>;
<fw:skinDefinitionFindByAppIdAndEnabled var="${param.var}" appId="${param.appId}" enabledYn="false"/>
skins.enabledYnFalse=<c:forEach items="${found}" var="s"><c:out value="${s.id},"/></c:forEach>;
