// Stand-in for the B4A runtime's File keyword (anywheresoftware.b4a.objects.streams.File) on java.io and the AssetManager.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import android.os.Environment;
import java.io.*;
import java.nio.charset.StandardCharsets;

public class File {
	private static final String ASSETS = "AssetsDir";

	public String getDirAssets() { return ASSETS; }
	public String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }
	public String getDirDefaultExternal() { return BA.applicationContext.getExternalFilesDir(null).toString(); }
	public String getDirRootExternal() { return Environment.getExternalStorageDirectory().toString(); }

	public boolean Exists(String dir, String name) {
		if (!dir.equals(ASSETS)) return new java.io.File(dir, name).exists();
		try {
			BA.applicationContext.getAssets().open(name).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	public void MakeDir(String dir, String name) { new java.io.File(dir, name).mkdirs(); }
	public boolean Delete(String dir, String name) { return new java.io.File(dir, name).delete(); }
	public String Combine(String dir, String name) { return new java.io.File(dir, name).toString(); }

	public void Copy(String dir1, String f1, String dir2, String f2) throws IOException {
		InputStream in = OpenInput(dir1, f1).getObject();
		OutputStream out = new FileOutputStream(new java.io.File(dir2, f2));
		Copy2(in, out);
		out.close();
	}
	// copies everything, then closes the input
	public void Copy2(InputStream in, OutputStream out) throws IOException {
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
		in.close();
	}
	public InputStreamWrapper OpenInput(String dir, String name) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new java.io.File(dir, name)));
		return w;
	}
	public OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(new java.io.File(dir, name), append));
		return w;
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public int BytesAvailable() throws IOException { return getObject().available(); }
		public void Close() throws IOException { getObject().close(); }
	}
	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException { getObject().close(); }
	}
	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize(InputStream in) { setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))); }
		public String ReadAll() throws IOException {
			StringBuilder sb = new StringBuilder();
			char[] c = new char[8192];
			for (int n; (n = getObject().read(c)) > 0; ) sb.append(c, 0, n);
			// The reader stays open here, whereas B4A's TextReader.ReadAll closes the stream once
			// it has read all the text.
			return sb.toString();
		}
	}
}
