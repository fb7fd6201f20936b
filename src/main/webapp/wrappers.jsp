<%@ page contentType="text/html; charset=UTF-8" isELIgnored="true" %>
<%@ taglib prefix="fw" uri="urn:svc-framework-beans-el" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jstl/core" %>
<html>
<body>
<h1>App <c:out value="${param.appId}"/> through the expression wrappers</h1>

<fw:frameworkDefinitionFindByAppId var="frameworks" appId="${param.appId}"/>
<p>Frameworks: <c:forEach items="${frameworks}" var="f"><c:out value="${f.id}"/> </c:forEach></p>
<fw:skinDefinitionFindByAppIdAndEnabled var="skins" appId="${param.appId}" enabledYn="true"/>
<p>Enabled skins: <c:forEach items="${skins}" var="s"><c:out value="${s.id}"/> </c:forEach></p>

<p><a href="index.jsp">Back</a></p>
</body>
</html>
