/*
 * Checks the finder rules directly against the homes read from the tests' definitions file. The
 * shared and per-site finders must not fall back on each other, and a null argument must match
 * nothing. The collection finders must come back empty rather than throw, and the skin and
 * shared-stack filters are checked too. The last tests check the exact messages for a missing
 * primary key and for a dangling ref.
 */
package atg.svc.framework.repository.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.ejb.FinderException;

import org.junit.Test;

/**
 * The finder rules of the homes, on the tests' serviceFramework.xml. The page tests show each
 * finder's ordinary result; these check the cases that tell a right rule from a near one.
 */
public class ServiceFrameworkXMLHomesTest {

	/**
	 * Shared by all the tests; if the file cannot be read, class initialisation fails and so does
	 * every test.
	 */
	private static final ServiceFrameworkXMLHomes HOMES =
			ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();

	/**
	 * Maps beans to their primary keys, so assertions compare ids in the homes' file order.
	 */
	private static List<String> ids(Collection<? extends ServiceFrameworkBean> pBeans) {
		return pBeans.stream().map(ServiceFrameworkBean::getId).collect(Collectors.toList());
	}

	@Test
	public void sharedAndSiteFindersDoNotStandInForEachOther() throws Exception {
		CellDefinitionHome cells = HOMES.getCellDefinitionHome();
		// findByCellId skips site copies: cell-a is app1's a with no site, and cell-a-s1 is the
		// copy for s1.
		assertEquals("cell-a", cells.findByCellId("app1", "a").getId());
		assertEquals("cell-a-s1", cells.findBySiteIdAndCellId("app1", "s1", "a").getId());
		// b is defined for site s1 only, and site s2 has no a of its own.
		assertThrows(FinderException.class, () -> cells.findByCellId("app1", "b"));
		assertThrows(FinderException.class, () -> cells.findBySiteIdAndCellId("app1", "s2", "a"));
		// A null argument matches nothing, not a definition that lacks the attribute.
		assertThrows(FinderException.class, () -> cells.findByCellId(null, "c"));
		// A null site does not mean the shared one, because is() rejects a null argument before it
		// compares anything.
		assertThrows(FinderException.class, () -> cells.findBySiteIdAndCellId("app1", null, "a"));
	}

	@Test
	public void collectionFindersAreEmptyWhenNothingMatches() throws Exception {
		// An unknown app and a site with no tabs both give an empty collection, not an exception.
		assertEquals(List.of(), ids(HOMES.getTabDefinitionHome().findByAppId("app9")));
		assertEquals(List.of(), ids(HOMES.getTabDefinitionHome().findBySiteId("app1", "s2")));
	}

	@Test
	public void skinsAreFilteredByTheirEnabledFlagAndStacksBySharing() throws Exception {
		SkinDefinitionHome skins = HOMES.getSkinDefinitionHome();
		// Here skin-a-s1 is the only app1 skin whose flag is false, and both results keep file
		// order.
		assertEquals(List.of("skin-a-s1"), ids(skins.findByAppIdAndEnabled("app1", false)));
		assertEquals(List.of("skin-a", "skin-b-s1"), ids(skins.findByAppIdAndEnabled("app1", true)));
		// Only the app1 stack without a siteId qualifies.
		assertEquals(List.of("panelStack-a"),
				ids(HOMES.getPanelStackDefinitionHome().findByAppIdNoSiteId("app1")));
	}

	@Test
	public void aMissingPrimaryKeyIsAFinderExceptionSayingWhatWasAsked() {
		FinderException e = assertThrows(FinderException.class,
				() -> HOMES.getFrameworkObjectHome().findByPrimaryKey("object-9"));
		// findOne builds the message as "No ", then the home's kind, then "with id" and the key.
		assertEquals("No framework object with id object-9", e.getMessage());
	}

	@Test
	public void aDanglingRefIsAnObjectNotFoundExceptionNamingIt() throws Exception {
		FrameworkDefinition framework = HOMES.getFrameworkDefinitionHome().findByPrimaryKey("framework-broken");
		PanelStackDefinition stack = HOMES.getPanelStackDefinitionHome().findByPrimaryKey("panelStack-broken");
		FrameworkObject object = HOMES.getFrameworkObjectHome().findByPrimaryKey("object-broken");
		// The broken beans themselves are found, because refs resolve only when the getters run;
		// findRef then rethrows the FinderException as the service ObjectNotFoundException with
		// the same message.
		assertEquals("No tab definition with id missing",
				assertThrows(ObjectNotFoundException.class, framework::getTabs).getMessage());
		assertEquals("No panel definition with id missing",
				assertThrows(ObjectNotFoundException.class, stack::getPanels).getMessage());
		assertEquals("No template definition with id missing",
				assertThrows(ObjectNotFoundException.class, object::getTemplates).getMessage());
	}
}
