/*
 * Builds one home per kind of bean from a single parse of the definitions file and hands those
 * homes out as a process-wide instance. The first call to the getter parses the file through the
 * context class loader. The constructor then walks the root's direct child elements and routes
 * each one by tag name into its home, keeping file order. The framework definition, panel stack
 * definition and framework object beans keep a reference back to this instance, so their refs are
 * resolved against the homes only when their getters run.
 */
package atg.svc.framework.repository.beans;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The homes of the service framework's definitions and framework objects, read once from the
 * classpath resource serviceFramework.xml beside this class. A webapp replaces the shipped file
 * with its own in WEB-INF/classes.
 */
public class ServiceFrameworkXMLHomes {

	/**
	 * Resolved from the classpath root, not relative to this class, so the path spells out the
	 * package.
	 */
	static final String RESOURCE = "atg/svc/framework/repository/beans/serviceFramework.xml";

	/**
	 * Stays null until the first successful call to the getter and is then never replaced.
	 */
	private static ServiceFrameworkXMLHomes sHomes;

	/**
	 * Each home starts empty and is filled only by add during construction; the getters hand out
	 * these same instances to every caller.
	 */
	private final CellDefinitionHome mCellDefinitionHome = new CellDefinitionHome();
	private final ContentDefinitionHome mContentDefinitionHome = new ContentDefinitionHome();
	private final FrameworkDefinitionHome mFrameworkDefinitionHome = new FrameworkDefinitionHome();
	private final PanelDefinitionHome mPanelDefinitionHome = new PanelDefinitionHome();
	private final PanelStackDefinitionHome mPanelStackDefinitionHome = new PanelStackDefinitionHome();
	private final SkinDefinitionHome mSkinDefinitionHome = new SkinDefinitionHome();
	private final TabDefinitionHome mTabDefinitionHome = new TabDefinitionHome();
	private final TemplateDefinitionHome mTemplateDefinitionHome = new TemplateDefinitionHome();
	private final FrameworkObjectHome mFrameworkObjectHome = new FrameworkObjectHome();

	/**
	 * The one instance, read from the definitions file on first use.
	 */
	public static synchronized ServiceFrameworkXMLHomes getServiceFrameworkXMLHomes() {
		// The check and the assignment run under the class lock, so concurrent first callers parse
		// the file once; if read throws, sHomes stays null and the next call tries again.
		if (sHomes == null)
			sHomes = new ServiceFrameworkXMLHomes(read());
		return sHomes;
	}

	private static Element read() {
		// The calling thread's loader, such as a webapp's, decides which copy of the file is
		// found.
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		// The stream is closed once parsing ends, whether it succeeds or fails.
		try (InputStream in = loader.getResourceAsStream(RESOURCE)) {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getDocumentElement();
		}
		catch (IOException | ParserConfigurationException | SAXException e) {
			// Parser and I/O failures become unchecked, so the getter needs no throws clause.
			throw new IllegalStateException("Cannot read " + RESOURCE, e);
		}
	}

	private ServiceFrameworkXMLHomes(Element pRoot) {
		// Only the root's direct children are visited here; text and comment nodes are skipped,
		// and the tab, skin, panel, template and content children are read by their owners'
		// constructors.
		NodeList children = pRoot.getChildNodes();
		for (int i = 0; i < children.getLength(); i++)
			if (children.item(i).getNodeType() == Node.ELEMENT_NODE)
				add((Element) children.item(i));
	}

	/**
	 * A tag name matching no case is ignored. Beans are appended in file order, so when two
	 * elements match the same finder, the first-match finders return the earlier one.
	 */
	private void add(Element pElement) {
		switch (pElement.getTagName()) {
		case "cellDefinition":
			mCellDefinitionHome.mBeans.add(new CellDefinition(pElement));
			break;
		case "contentDefinition":
			mContentDefinitionHome.mBeans.add(new ContentDefinition(pElement));
			break;
		case "frameworkDefinition":
			// Passes this instance before construction ends; the definition only stores it, so a
			// tab or skin ref may name an element that appears later in the file.
			mFrameworkDefinitionHome.mBeans.add(new FrameworkDefinition(pElement, this));
			break;
		case "panelDefinition":
			mPanelDefinitionHome.mBeans.add(new PanelDefinition(pElement));
			break;
		case "panelStackDefinition":
			mPanelStackDefinitionHome.mBeans.add(new PanelStackDefinition(pElement, this));
			break;
		case "skinDefinition":
			mSkinDefinitionHome.mBeans.add(new SkinDefinition(pElement));
			break;
		case "tabDefinition":
			mTabDefinitionHome.mBeans.add(new TabDefinition(pElement));
			break;
		case "templateDefinition":
			mTemplateDefinitionHome.mBeans.add(new TemplateDefinition(pElement));
			break;
		case "frameworkObject":
			mFrameworkObjectHome.mBeans.add(new FrameworkObject(pElement, this));
			break;
		}
	}

	public CellDefinitionHome getCellDefinitionHome() {
		return mCellDefinitionHome;
	}

	public ContentDefinitionHome getContentDefinitionHome() {
		return mContentDefinitionHome;
	}

	public FrameworkDefinitionHome getFrameworkDefinitionHome() {
		return mFrameworkDefinitionHome;
	}

	public PanelDefinitionHome getPanelDefinitionHome() {
		return mPanelDefinitionHome;
	}

	public PanelStackDefinitionHome getPanelStackDefinitionHome() {
		return mPanelStackDefinitionHome;
	}

	public SkinDefinitionHome getSkinDefinitionHome() {
		return mSkinDefinitionHome;
	}

	public TabDefinitionHome getTabDefinitionHome() {
		return mTabDefinitionHome;
	}

	public TemplateDefinitionHome getTemplateDefinitionHome() {
		return mTemplateDefinitionHome;
	}

	public FrameworkObjectHome getFrameworkObjectHome() {
		return mFrameworkObjectHome;
	}
}
