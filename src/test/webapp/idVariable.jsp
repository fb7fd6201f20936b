<%-- The id attribute: the body gets a scripting variable of the type the tag declares, which these
     scriptlets need in order to compile. --%>
<%@ taglib prefix="fw" uri="urn:svc-framework-beans" %>
<fw:cellDefinitionFindByPrimaryKey id="cell" cellDefinitionId="cell-a">cellId=<%= cell.getCellId() %>;</fw:cellDefinitionFindByPrimaryKey>
<fw:tabDefinitionFindByAppId id="tabs" appId="app1">tabCount=<%= tabs.size() %>;</fw:tabDefinitionFindByAppId>
<fw:frameworkObjectGetContents id="contents" frameworkObjectId="object-1">contentKeys=<%= contents.keySet() %>;</fw:frameworkObjectGetContents>
<fw:getSkinDefinitionHome id="skins">skin=<%= skins.findBySkinId("app2", "a").getId() %>;</fw:getSkinDefinitionHome>
