<%@ page isErrorPage="true" %>
failed=${pageContext.exception['class'].name};
cause=${pageContext.exception.cause['class'].name}: ${pageContext.exception.cause.message};
bodyRan=${requestScope.bodyRan};
