/*
 * Builds a small two-way graph with unit weights and checks that RoutePlanner picks the lighter
 * path, returns a one-stop path for the source itself, and gives null for an unconnected stop or a
 * null endpoint.
 */
package route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RoutePlannerTest {

	private static RouteStop stop(String code) {
		// Each call makes a new object, and the planner compares stops by identity, so the same
		// variables must be used throughout.
		return new RouteStop(code, "Stop " + code, "", "Red", "NA", 1, -1, 0, 0, 0);
	}

	private static void connect(List<RouteEdge> edges, RouteStop a, RouteStop b) {
		// Two edges per link since edges are one-way; each weighs 1, so a path's weight equals its
		// hop count.
		edges.add(new RouteEdge(a.getName(), a, b, 1));
		edges.add(new RouteEdge(b.getName(), b, a, 1));
	}

	@Test
	public void findsTheShortestPathFromTheSource() {
		RouteStop a = stop("1"), b = stop("2"), c = stop("3"), d = stop("4"), e = stop("5"), lone = stop("6");
		List<RouteEdge> edges = new ArrayList<RouteEdge>();
		// A long way round, a-b-c-d, and a short cut, a-e-d.
		connect(edges, a, b);
		connect(edges, b, c);
		connect(edges, c, d);
		connect(edges, a, e);
		connect(edges, e, d);
		RoutePlanner planner = new RoutePlanner(new RouteGraph(Arrays.asList(a, b, c, d, e, lone), edges));

		planner.setSource(a);
		// a-e-d weighs 2 against 3 for a-b-c-d, so the short cut wins.
		assertEquals(Arrays.asList(a, e, d), planner.findPath(d));
		assertEquals(Arrays.asList(a, b, c), planner.findPath(c));
		assertEquals(Arrays.asList(a), planner.findPath(a));
		// lone has no edges, so the search runs out of reachable stops and returns null.
		assertNull(planner.findPath(lone));
		assertNull(planner.findPath(null));
		planner.setSource(null);
		assertNull(planner.findPath(d));
	}
}
