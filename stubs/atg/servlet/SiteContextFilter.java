// Stand-in for the host's site context, which no registry serves: the homes' "user site" finders
// read the current site from it. A webapp registers it in its web.xml.
package atg.servlet;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * Binds the request parameter siteId to the request's thread while the request runs.
 */
public class SiteContextFilter implements Filter {

	private static final ThreadLocal<String> sCurrentSiteId = new ThreadLocal<>();

	/**
	 * The site of the request this thread is serving, or null when none.
	 */
	public static String getCurrentSiteId() {
		return sCurrentSiteId.get();
	}

	public void doFilter(ServletRequest pRequest, ServletResponse pResponse, FilterChain pChain)
			throws IOException, ServletException {
		sCurrentSiteId.set(pRequest.getParameter("siteId"));
		try {
			pChain.doFilter(pRequest, pResponse);
		}
		finally {
			sCurrentSiteId.remove();
		}
	}
}
