/*
 * Groups the stops and directed edges that RoutePlanner searches; both lists are kept as the
 * references passed in.
 */
package route;

import java.util.List;

/**
 * The stations and the one-way connections between them.
 */
public class RouteGraph {

	final List<RouteStop> stations;
	final List<RouteEdge> edges;

	public RouteGraph(List<RouteStop> stations, List<RouteEdge> edges) {
		this.stations = stations;
		this.edges = edges;
	}
}
