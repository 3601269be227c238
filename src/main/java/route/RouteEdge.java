/*
 * Holds one directed, weighted link between two stops; RoutePlanner reads from, to and weight
 * directly inside the package, so a two-way link needs two edges.
 */
package route;

/**
 * A one-way connection between two neighbouring stations.
 */
public class RouteEdge {

	final String id;
	final RouteStop from, to;
	final int weight;

	public RouteEdge(String id, RouteStop from, RouteStop to, int weight) {
		this.id = id;
		this.from = from;
		this.to = to;
		this.weight = weight;
	}

	@Override
	public String toString() {
		return from + " -> " + to + " (" + weight + ")";
	}
}
