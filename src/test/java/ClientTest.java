/*
 * Exercises Client end to end: a lat,lon,name CSV goes into a temporary input folder, main runs
 * over it, and each output row is checked against its source row's name and projected distance.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClientTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesThreePointsWithinOriginRadiusForEachInputLine() throws Exception {
		File in = tmp.newFolder("in");
		File out = tmp.newFolder("out");
		String[] input = { "48.8566,2.3522,paris", "-33.8688,151.2093,sydney" };
		Files.write(new File(in, "points.csv").toPath(), List.of(input));
		// an entry that can't be read as a file is skipped, not fatal
		new File(in, "sub").mkdir();

		// Output is written under the same file name, points.csv, in the output folder.
		Client.main(new String[] { in.getPath() + "/", out.getPath() + "/", "0.5", "2" });

		List<String> output = Files.readAllLines(new File(out, "points.csv").toPath());
		// Three rows per input row, in input order, so rows 3–5 come from sydney via i / 3.
		assertEquals(3 * input.length, output.size());
		for (int i = 0; i < output.size(); i++) {
			String[] from = input[i / 3].split(",");
			String[] point = output.get(i).split(",");
			assertEquals(from[2], point[2]);
			double dx = Client.lon2x(Double.parseDouble(point[1])) - Client.lon2x(Double.parseDouble(from[1]));
			double dy = Client.lat2y(Double.parseDouble(point[0])) - Client.lat2y(Double.parseDouble(from[0]));
			// The bound 2 matches main's last argument; 1e-6 absorbs rounding at the edge.
			assertTrue(Math.sqrt(dx * dx + dy * dy) <= 2 + 1e-6);
		}
	}

	@Test
	public void projectionRoundTripsAndUsesEarthRadiusInKm() {
		assertEquals(48.8566, Client.y2lat(Client.lat2y(48.8566)), 1e-9);
		assertEquals(-122.4194, Client.x2lon(Client.lon2x(-122.4194)), 1e-9);
		// Longitude 180 must map to R·π, pinning the scale.
		assertEquals(Client.R * Math.PI, Client.lon2x(180), 1e-9);
	}
}
