/*
 * Registers a Wicket application whose home page is ExamplePage as a filter in a Jetty servlet
 * context. It then starts the server and blocks until the server stops.
 */
package ar.mimevio.web.wicket.example;

import java.net.InetSocketAddress;
import java.util.EnumSet;

import javax.servlet.DispatcherType;

import org.apache.wicket.Page;
import org.apache.wicket.protocol.http.WebApplication;
import org.apache.wicket.protocol.http.WicketFilter;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * Runs the example page at http://localhost:8080/ on an embedded Jetty.
 */
public class Start {

	public static void main(final String[] args) throws Exception {
		final FilterHolder filter = new FilterHolder(new WicketFilter(new WebApplication() {
			@Override
			public Class<? extends Page> getHomePage() {
				return ExamplePage.class;
			}
		}));
		filter.setInitParameter(WicketFilter.FILTER_MAPPING_PARAM, "/*");
		// SESSIONS gives the context HTTP sessions, which Wicket uses to keep stateful pages
		// between requests.
		final ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.addFilter(filter, "/*", EnumSet.of(DispatcherType.REQUEST));

		final Server server = new Server(new InetSocketAddress("localhost", 8080));
		server.setHandler(context);
		server.start();
		// join blocks main until the server stops, which keeps the process running.
		server.join();
	}
}
