/*
 * Loads each test page through TestPages.get and asserts that the expected key=value; lines appear
 * in its text. A helper builds the five lines that every definition kind prints for its common
 * finders. Other tests check ref order, the user-site fallback and a failing lookup.
 */
package atg.svc.framework.taglib.beans.common;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/**
 * Each job of the tag handlers, through the pages in src/test/webapp that a real container renders,
 * on the tests' serviceFramework.xml.
 */
public class TagPagesIT {

	/**
	 * These are substring checks, so line order and extra output do not matter; the failure
	 * message names the line and carries the page text.
	 */
	static void assertPrints(String pPage, String... pLines) {
		for (String line : pLines)
			assertTrue(line + " in " + pPage, pPage.contains(line));
	}

	/**
	 * What definitions.jsp prints for a kind's five common finders.
	 */
	private static void assertFindsByEachFinder(String pPage, String pKind) {
		// For panelStack this gives PanelStackId, so the expected lines name byPanelStackId and
		// bySiteIdAndPanelStackId.
		String kindId = Character.toUpperCase(pKind.charAt(0)) + pKind.substring(1) + "Id";
		// byAppId lists the shared and site definitions together, bySiteId lists only the s1 ones,
		// and every listed item is followed by a comma.
		assertPrints(pPage,
				pKind + ".byPrimaryKey=" + pKind + "-a app1 a;",
				pKind + ".byAppId=" + pKind + "-a," + pKind + "-a-s1," + pKind + "-b-s1,;",
				pKind + ".bySiteId=" + pKind + "-a-s1," + pKind + "-b-s1,;",
				pKind + ".by" + kindId + "=" + pKind + "-a-app2;",
				pKind + ".bySiteIdAnd" + kindId + "=" + pKind + "-a-s1 s1;");
	}

	@Test
	public void frameworkDefinitions() throws Exception {
		assertFindsByEachFinder(TestPages.get("/definitions.jsp", 200), "framework");
	}

	@Test
	public void aFrameworkDefinitionsTabsAndSkins() throws Exception {
		// The order is that of the framework's ref children, which here put a site definition
		// before a shared one.
		assertPrints(TestPages.get("/definitions.jsp", 200),
				"framework.tabs=tab-b-s1,tab-a,;",
				"framework.skins=skin-a-s1,skin-a,;");
	}

	@Test
	public void tabSkinPanelCellContentAndTemplateDefinitions() throws Exception {
		String page = TestPages.get("/definitions.jsp", 200);
		for (String kind : List.of("tab", "skin", "panel", "cell", "content", "template"))
			assertFindsByEachFinder(page, kind);
		// With false, only the one disabled skin is listed.
		assertPrints(page, "skin.byAppIdAndEnabled=skin-a-s1 false,;");
	}

	@Test
	public void panelStacksTheSharedOnesAndTheirPanels() throws Exception {
		String page = TestPages.get("/definitions.jsp", 200);
		assertFindsByEachFinder(page, "panelStack");
		assertPrints(page,
				"panelStack.byAppIdNoSiteId=panelStack-a,;",
				"panelStack.panels=panel-b-s1,panel-a,;");
	}

	@Test
	public void frameworkObjectsTheirTemplatesAndContents() throws Exception {
		// Map entries keep their child order, so page comes before popup and body before aside.
		assertPrints(TestPages.get("/frameworkObjects.jsp", 200),
				"byPrimaryKey=object-1;",
				"templates=page:template-b-s1,popup:template-a,;",
				"contents=body:content-a-s1,aside:content-a,;");
	}

	@Test
	public void theCurrentUsersSiteLookups() throws Exception {
		// With siteId=s1 each kind's s1 copy of a is expected, without it the shared a, and for b
		// the lookup is expected to fail.
		String ofSite = TestPages.get("/userSite.jsp?siteId=s1&id=a", 200);
		String shared = TestPages.get("/userSite.jsp?id=a", 200);
		String neither = TestPages.get("/userSite.jsp?id=b", 200);
		for (String kind : List.of("cell", "content", "panel", "panelStack", "skin", "tab", "template")) {
			assertPrints(ofSite, kind + "=" + kind + "-a-s1;");
			assertPrints(shared, kind + "=" + kind + "-a;");
			// The printed class is the service ObjectNotFoundException thrown by findForUserSite,
			// not the javax.ejb one.
			assertPrints(neither, kind + "=atg.svc.repository.service.exception.ObjectNotFoundException: No ");
		}
	}

	@Test
	public void theHomes() throws Exception {
		assertPrints(TestPages.get("/homes.jsp", 200),
				"cell=cell-a;", "content=content-a;", "framework=framework-a;", "panel=panel-a;",
				"panelStack=panelStack-a;", "skin=skin-a;", "tab=tab-a;", "template=template-a;",
				"frameworkObject=object-1;");
	}

	@Test
	public void theIdAttributeDeclaresAScriptingVariableOfTheResultsType() throws Exception {
		assertPrints(TestPages.get("/idVariable.jsp", 200),
				"cellId=a;", "tabCount=3;", "contentKeys=[body, aside];", "skin=skin-a-app2;");
	}

	@Test
	public void aLookupThatFindsNothingFailsThePageBeforeTheBody() throws Exception {
		// The 500 status and the empty bodyRan value show that the javax.ejb
		// ObjectNotFoundException thrown by findByPrimaryKey stops the page before the tag body
		// runs.
		assertPrints(TestPages.get("/notFound.jsp", 500),
				"failed=atg.servlet.jsp.ContainerJspException;",
				"cause=javax.ejb.ObjectNotFoundException: No tab definition with id tab-9;",
				"bodyRan=;");
	}
}
