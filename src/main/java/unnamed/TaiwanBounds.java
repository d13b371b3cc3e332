/*
 * Lists, in a fixed order, the eight map points that make up the bounds polygon, built once when
 * the class is loaded.
 */
package unnamed;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.Arrays;

public final class TaiwanBounds
{
	public static final int initialIndex;

	/**
	 * The corners of the polygon around Taiwan, in order.
	 */
	public static final ArrayList<DPoint> points;

	static
	{
		initialIndex = 0;

		// Each DPoint takes latitude first, then longitude; the list is a mutable ArrayList copy,
		// so callers can change the shared contents.
		points = new ArrayList<DPoint>(Arrays.asList(new DPoint(23.379947d, 119.757001d), new DPoint(24.983296d, 120.474496d), new DPoint(25.518722d, 121.359866d), new DPoint(25.413290d, 122.443582d),
			new DPoint(24.862708d, 122.288354d), new DPoint(24.461292d, 122.188319d), new DPoint(21.584761d, 120.968923d), new DPoint(21.830837d, 120.654445d)));
	}
}
