/*
 * Fetches wrappers.jsp through the shared embedded Tomcat with one fixed query and asserts that
 * the printed text contains the expected fragments.
 */
package atg.svc.framework.taglib.beans.common;

import static atg.svc.framework.taglib.beans.common.TagPagesIT.assertPrints;

import java.util.List;

import org.junit.Test;

/**
 * The expression wrappers, through wrappers.jsp, whose attributes are ${...} text naming the
 * request's parameters.
 */
public class WrapperPagesIT {

	/**
	 * The expected values join a wrapper kind, the id a and the site s1, so changing id or siteId
	 * here changes every expected fragment.
	 */
	private static final String PAGE =
			"/wrappers.jsp?var=found&appId=app1&siteId=s1&id=a&object=object-1&enabled=false";

	@Test
	public void wrappersOfEveryKindEvaluateTheirAttributes() throws Exception {
		String page = TestPages.get(PAGE, 200);
		// For the kind cell, this expects "cell=cell-a-s1;".
		for (String kind : List.of("cell", "content", "framework", "panel", "panelStack", "skin", "tab", "template"))
			assertPrints(page, kind + "=" + kind + "-a-s1;");
		assertPrints(page, "templates=page:template-b-s1,popup:template-a,;");
	}

	@Test
	public void enabledYnAsAnExpressionAndAsPlainText() throws Exception {
		// The query also sets enabled=false, which the page may read.
		assertPrints(TestPages.get(PAGE, 200),
				"skins.enabledYnExpression=skin-a-s1,;",
				"skins.enabledYnTrue=skin-a,skin-b-s1,;",
				"skins.enabledYnFalse=skin-a-s1,;");
	}
}
