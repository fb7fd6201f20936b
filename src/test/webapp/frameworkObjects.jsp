<%-- A framework object, its templates and its contents. --%>
<%@ taglib prefix="fw" uri="urn:svc-framework-beans" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<fw:frameworkObjectFindByPrimaryKey var="object" frameworkObjectId="object-1"/>
byPrimaryKey=${object.id};
<fw:frameworkObjectGetTemplates var="templates" frameworkObjectId="object-1"/>
templates=<c:forEach items="${templates}" var="t">${t.key}:${t.value.id},</c:forEach>;
<fw:frameworkObjectGetContents var="contents" frameworkObjectId="object-1"/>
contents=<c:forEach items="${contents}" var="t">${t.key}:${t.value.id},</c:forEach>;
