/*
 * Computes least-weight stop sequences over a RouteGraph: setSource fixes the start, then every
 * findPath call reruns the whole search with fresh distance, predecessor and settled maps, so
 * calls share no state but the source. Each round picks the nearest unsettled stop by a linear
 * scan of the known distances and relaxes it by scanning every edge, so one search costs about
 * stops times (stops plus edges).
 */
package route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Finds the path of least total weight from a source station (Dijkstra's algorithm).
 */
public class RoutePlanner {

	private final RouteGraph graph;
	/**
	 * Read afresh on each findPath call, so changing it only affects later searches.
	 */
	private RouteStop source;

	public RoutePlanner(RouteGraph graph) {
		this.graph = graph;
	}

	public void setSource(RouteStop source) {
		this.source = source;
	}

	/**
	 * Returns the stops from the source to the destination, the source first, or null when
	 * either stop is null or no path joins them.
	 */
	public ArrayList<RouteStop> findPath(RouteStop destination) {
		if (source == null || destination == null)
			return null;
		Map<RouteStop, Integer> distance = new HashMap<RouteStop, Integer>();
		Map<RouteStop, RouteStop> previous = new HashMap<RouteStop, RouteStop>();
		Set<RouteStop> settled = new HashSet<RouteStop>();
		distance.put(source, 0);
		// Stops enter the distance map only once reached, so the scan below sees just settled
		// stops and the frontier.
		while (true) {
			RouteStop nearest = null;
			for (Map.Entry<RouteStop, Integer> e : distance.entrySet())
				if (!settled.contains(e.getKey())
						&& (nearest == null || e.getValue() < distance.get(nearest)))
					nearest = e.getKey();
			// Every reached stop is settled and the destination never came up, so it is
			// unreachable.
			if (nearest == null)
				return null;
			// Stopping as soon as the destination is the nearest is enough, provided weights are
			// non-negative: no later round could lower its distance.
			if (nearest == destination)
				break;
			settled.add(nearest);
			for (RouteEdge edge : graph.edges) {
				// Stops are compared by identity, so edges must hold the very RouteStop objects
				// passed as source and destination.
				if (edge.from != nearest || settled.contains(edge.to))
					continue;
				int through = distance.get(nearest) + edge.weight;
				Integer known = distance.get(edge.to);
				if (known == null || through < known) {
					distance.put(edge.to, through);
					previous.put(edge.to, nearest);
				}
			}
		}
		ArrayList<RouteStop> path = new ArrayList<RouteStop>();
		// Walks predecessors back from the destination; the source has no entry in previous, so
		// the walk ends there, and a source asked for itself gives a one-stop path.
		for (RouteStop stop = destination; stop != null; stop = previous.get(stop))
			path.add(stop);
		Collections.reverse(path);
		return path;
	}
}
