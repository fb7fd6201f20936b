<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="fw" uri="urn:svc-framework-beans" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<body>
<h1>Service framework definitions</h1>

<fw:frameworkDefinitionFindByFrameworkId var="framework" appId="agent" frameworkId="main"/>
<p>Framework ${framework.frameworkId} of app ${framework.appId} (${framework.id})</p>
<fw:frameworkDefinitionGetTabs var="tabs" frameworkDefinitionId="${framework.id}"/>
<p>Tabs: <c:forEach items="${tabs}" var="tab">${tab.tabId} </c:forEach></p>
<fw:frameworkDefinitionGetSkins var="skins" frameworkDefinitionId="${framework.id}"/>
<p>Skins: <c:forEach items="${skins}" var="skin">${skin.skinId} (enabled: ${skin.enabled}) </c:forEach></p>

<fw:tabDefinitionFindByUserSiteIdAndTabId var="homeTab" appId="agent" tabId="home"/>
<p>Home tab for site <c:out value="${empty param.siteId ? 'none' : param.siteId}"/>: ${homeTab.id}
  (<a href="?siteId=east">site east</a>, <a href="?">no site</a>)</p>

<fw:frameworkObjectGetTemplates var="templates" frameworkObjectId="object-agent"/>
<p>Templates of object-agent: <c:forEach items="${templates}" var="t">${t.key}=${t.value.id} </c:forEach></p>

<p><a href="wrappers.jsp?appId=agent">The expression wrappers</a></p>
</body>
</html>
