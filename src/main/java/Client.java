/*
 * Reads every file in an input directory, whose lines hold latitude, longitude and label, and for
 * each point writes three randomly displaced copies to a file of the same name in an output
 * directory. Points are projected to kilometre coordinates with a spherical Mercator projection,
 * moved by a uniform random offset no longer than the origin radius, then projected back. Records
 * are appended, so rerunning adds to existing output.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Random;

public class Client {

	static final double R = 6378.137; // Radius of earth in KM
	static final double PI = Math.PI;

	public static void main(String args[]) throws IOException {
		// Both directory arguments are joined to file names by plain concatenation, so they must
		// end with a path separator.
		String dir = args[0];
		String outputDir = args[1];
		String l = args[2];
		double originRadius = Double.parseDouble(args[3]);
		// maxRadius only becomes the radius of each generated circle; for l = 0.5 and originRadius
		// 2 it is 3.
		double maxRadius = (1 + Double.parseDouble(l)) * originRadius;
		int sampling = 1;
		double area = PI * originRadius * originRadius;
		ArrayList<String> files = readDir(dir);

		for (int i = 0; i < files.size(); i++) {
			ArrayList<String> file = readFile(dir + files.get(i));
			for (int j = 0; j < file.size(); j++) {
				// Each line needs at least three comma-separated fields with numeric first two;
				// otherwise parsing throws and the run stops.
				String[] line = file.get(j).split(",");
				double lat = Double.parseDouble(line[0]);
				double lon = Double.parseDouble(line[1]);
				String label = line[2];
				double x = lon2x(lon);
				double y = lat2y(lat);
				Point originC = new Point(x, y, 0);
				double totalArea = 0.0;
				double intersectionArea = 0.0;
				double ratio = 0.0;

				// With sampling at 1, each input point yields exactly three output records.
				for (int k = 0; k < sampling; k++) {
					MyCircle circle1 = generateCircle(originC, maxRadius, originRadius);
					MyCircle circle2 = generateCircle(originC, maxRadius, originRadius);
					MyCircle circle3 = generateCircle(originC, maxRadius, originRadius);
					
					MyCircle origin4 = new MyCircle(0, 0, 0, originRadius);
					MyCircle[] circles = new MyCircle[] { origin4, circle1, circle2, circle3 };

					double lat1 = y2lat(circle1.getY());
					double lon1 = x2lon(circle1.getX());
					double lat2 = y2lat(circle2.getY());
					double lon2 = x2lon(circle2.getX());
					double lat3 = y2lat(circle3.getY());
					double lon3 = x2lon(circle3.getX());
					

					addRecordtoCsv(lat1, lon1, label, outputDir + files.get(i));
					addRecordtoCsv(lat2, lon2, label, outputDir + files.get(i));
					addRecordtoCsv(lat3, lon3, label, outputDir + files.get(i));
				}
			}
		}
	}

	public static MyCircle generateCircle(Point target, double maxRadius, double originRadius) {
		Random r = new Random();
		// Starting far outside the circle forces at least one pass of the loop below.
		double x = 999999999;
		double y = 999999999;
		// pick a random offset inside the circle of radius originRadius
		while (x * x + y * y > originRadius * originRadius) {
			// Drawing from the square and rejecting its corners leaves points uniform over the
			// disc; about 79% of draws are kept.
			x = (originRadius - (Math.random() * 2 * originRadius));
			y = (originRadius - (Math.random() * 2 * originRadius));
		}

		x = target.getX() + x;
		y = target.getY() + y;

		return new MyCircle(x, y, 0, maxRadius);
	}

	

	public static void addRecordtoCsv(double lat, double lon, String label, String output) throws IOException {
		File file = new File(output);
		if (!file.exists()) {
			file.createNewFile();
		}
		// Append mode keeps earlier records, and the stream is opened and closed again for every
		// record.
		PrintStream stream = new PrintStream(new FileOutputStream(output, true));
		stream.println(lat + "," + lon + "," + label);
		stream.flush();
		stream.close();
	}

	// input file path
	// return ArrayList<String>
	// ArrayList storing every lines from the file
	public static ArrayList<String> readFile(String path) {
		BufferedReader br;
		try {
			br = new BufferedReader(new FileReader(path));
			ArrayList<String> ret = new ArrayList<String>();
			String line = null;
			while ((line = br.readLine()) != null) {
				ret.add(line);
			}
			br.close();
			return ret;
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Returns an empty list when the file cannot be read.
		return new ArrayList<String>();
	}

	public static ArrayList<String> readDir(String path) {
		File file = new File(path);
		// listFiles returns null when path is not a readable directory, and the loop then throws.
		File[] files = file.listFiles();

		ArrayList<String> ret = new ArrayList<String>();

		for (int i = 0; i < files.length; i++) {
			ret.add(files[i].getName());
		}
		return ret;
	}

	// 将经纬度按照麦卡托投影转换成二维平面上的点
	public static double y2lat(double a) {
		// Inverse of lat2y: y = 0 gives latitude 0.
		return Math.toDegrees(2 * Math.atan(Math.exp(a / R)) - Math.PI / 2);
	}

	public static double x2lon(double b) {
		return Math.toDegrees(b / R);
	}

	public static double lat2y(double a) {
		// y is 0 at the equator and grows without bound toward the poles.
		return R * (Math.log(Math.tan(Math.PI / 4 + Math.toRadians(a) / 2)));
	}

	public static double lon2x(double b) {
		// One degree of longitude maps to about 111.32 km.
		return R * Math.toRadians(b);
	}

}
