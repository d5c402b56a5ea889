/*
 * Loads one TrueType font from a classpath resource next to the Fonts class and exposes fixed-size
 * copies as static fields. The fields are built in declaration order the first time the class is
 * used.
 */
import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

public class Fonts {
	
	public static final String c64 = "c64v1.ttf";

	public static Font c64size12 = loadFont(c64, 12);
	public static Font c64size15 = loadFont(c64, 15);
	public static Font c64size20 = loadFont(c64, 20);
	public static Font c64size30 = loadFont(c64, 30);
	public static Font c64size40 = loadFont(c64, 40);
	public static Font c64size45 = loadFont(c64, 45);
	public static Font c64size50 = loadFont(c64, 50);
	public static Font c64size60 = loadFont(c64, 60);
	public static Font c64size100 = loadFont(c64, 100);
	public static Font c64size120 = loadFont(c64, 120);

	private static Font loadFont(String path, float size) {
		Font font = null;
		// Each call reads the resource again, and try-with-resources closes the stream. Read or
		// format errors are printed and not rethrown.
		try(InputStream is = Fonts.class.getResourceAsStream(path)) {
			font = Font.createFont(Font.TRUETYPE_FONT, is);
		} catch (FontFormatException | IOException e) {
			e.printStackTrace();
		}
		return font.deriveFont(size);
	}

}
