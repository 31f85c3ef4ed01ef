// Stand-in for the B4XEncryption library: decrypts nothing.
package anywheresoftware.b4a.object;

public class B4XEncryption {
	// the converter script stays hidden (see README): no decryption here
	public byte[] Decrypt(byte[] data, String password) {
		// Always throws; the library decrypts.
		throw new UnsupportedOperationException("decryption is not available");
	}
}
