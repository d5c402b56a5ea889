import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.UnsupportedAudioFileException;
import java.io.IOException;

public class SoundFile {
	
	AudioFormat af;
	byte[] audio;
	int size;
	DataLine.Info info;

	/**
	 * Reads the whole WAV once, from the classpath root as Fonts reads the font, for Sound's clips.
	 */
	public SoundFile(String path) {
		try(AudioInputStream in = AudioSystem.getAudioInputStream(SoundFile.class.getResource(path))) {
			af = in.getFormat();
			audio = in.readAllBytes();
			size = audio.length;
			info = new DataLine.Info(Clip.class, af);
		} catch (UnsupportedAudioFileException | IOException e) {
			e.printStackTrace();
		}
	}
	
}
