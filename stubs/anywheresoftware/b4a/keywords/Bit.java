// Stand-in for the B4A runtime's Bit keyword: the bit and byte helpers the app calls.
package anywheresoftware.b4a.keywords;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Bit {
	public static int Or(int a, int b) {
		return a | b;
	}

	// reads the stream to its end and closes it
	public static byte[] InputStreamToBytes(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0; )
			out.write(b, 0, n);
		in.close();
		return out.toByteArray();
	}
}
