<%-- A lookup that finds nothing: the page fails over to failed.jsp, and the body must not run. --%>
<%@ page errorPage="failed.jsp" %>
<%@ taglib prefix="fw" uri="urn:svc-framework-beans" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<fw:tabDefinitionFindByPrimaryKey var="tab" tabDefinitionId="tab-9"><c:set var="bodyRan" value="yes" scope="request"/></fw:tabDefinitionFindByPrimaryKey>
