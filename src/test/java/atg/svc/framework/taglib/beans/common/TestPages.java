package atg.svc.framework.taglib.beans.common;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.startup.Tomcat;

/**
 * One embedded Tomcat for the page tests, started on first use, serving the pages in src/test/webapp
 * with the example webapp's web.xml. The tag descriptors are found in the packaged jar on the
 * classpath, as a container finds them in a webapp's.
 */
class TestPages {

	private static Tomcat sTomcat;

	private static synchronized int port() throws LifecycleException {
		if (sTomcat == null) {
			Tomcat tomcat = new Tomcat();
			tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
			tomcat.setPort(0);
			tomcat.getConnector();
			Context context = tomcat.addWebapp("", new File("src/test/webapp").getAbsolutePath());
			context.setAltDDName(new File("src/main/webapp/WEB-INF/web.xml").getAbsolutePath());
			tomcat.start();
			sTomcat = tomcat;
		}
		return sTomcat.getConnector().getLocalPort();
	}

	/**
	 * What the page printed, with each run of white space made one space, after checking that it
	 * answered with this status.
	 */
	static String get(String pPath, int pStatus) throws IOException, LifecycleException {
		HttpURLConnection connection =
				(HttpURLConnection) new URL("http://localhost:" + port() + pPath).openConnection();
		assertEquals(pPath, pStatus, connection.getResponseCode());
		try (InputStream in = pStatus < 400 ? connection.getInputStream() : connection.getErrorStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("\\s+", " ");
		}
	}
}
