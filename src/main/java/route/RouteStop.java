/*
 * Keeps one station's data unchanged after construction and exposes it through getters; its
 * toString, code then name, also labels edges in RouteEdge's toString.
 */
package route;

/**
 * A metro station: its code, names, up to two lines, position and whether lines meet there.
 */
public class RouteStop {

	private final String code, name, hindiName, line1, line2;
	/**
	 * line2 and lineId2 have no getter, so callers only ever see the first line.
	 */
	private final int lineId1, lineId2, junctionFlag;
	private final float latitude, longitude;

	public RouteStop(String code, String name, String hindiName, String line1, String line2,
			int lineId1, int lineId2, float latitude, float longitude, int junctionFlag) {
		this.code = code;
		this.name = name;
		this.hindiName = hindiName;
		this.line1 = line1;
		this.line2 = line2;
		this.lineId1 = lineId1;
		this.lineId2 = lineId2;
		this.latitude = latitude;
		this.longitude = longitude;
		this.junctionFlag = junctionFlag;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getHindiName() {
		return hindiName;
	}

	/** The first line's name, which is also its colour. */
	public String getLineColor() {
		return line1;
	}

	public int getLineId() {
		return lineId1;
	}

	/** 1 where lines meet and a passenger may change. */
	public int getJunctionFlag() {
		return junctionFlag;
	}

	@Override
	public String toString() {
		// A stop with code "12" and name "Kashmere Gate" prints as "12 Kashmere Gate".
		return code + " " + name;
	}
}
