/*
 * The bytes of one MP4 file feed two readers: a jcodec FrameGrab for the pictures, and a demuxer
 * whose AAC track is decoded into a temporary WAV file for libGDX Music. The stage keeps its own
 * clock in seconds: act advances it, draws every decoded frame whose timestamp has passed, and
 * updates whichever bar was added. The next field always holds the frame ahead of the clock, so
 * seek only has to reposition the grabber, refill that field and move the clock and the music
 * together. The finish callback fires once, when the frames have run out and the clock has reached
 * the track's duration.
 */
package com.elrotro.videoStage;

import cn.ayogame.utils.BaseGame;
import cn.ayogame.utils.BaseImage;
import cn.ayogame.utils.BaseStage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.GdxRuntimeException;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.JCodecException;
import org.jcodec.api.PictureWithMetadata;
import org.jcodec.codecs.aac.AACDecoder;
import org.jcodec.common.AudioFormat;
import org.jcodec.common.DemuxerTrack;
import org.jcodec.common.io.ByteBufferSeekableByteChannel;
import org.jcodec.common.model.AudioBuffer;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.jcodec.scale.ColorUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * Plays a lesson video over the whole stage, its frames decoded with jcodec at the video's pace
 * and its sound track, where it has one, with them, and finishes at its end. A words bar has one
 * part per word (times are where each word starts, in milliseconds): the part being played is
 * marked, and a tap on a part goes to its word. A video bar shows the progress, and a tap on it
 * goes to that point.
 */
public class VideoStage extends BaseStage {
    /**
     * Chooses the bar drawn under the video; a null type, as the intro constructor passes, adds no
     * bar.
     */
    public enum VideoType {
        wordsBar, videoBar
    }

    /**
     * Left and right margin shared by both bars, so each bar spans the stage width minus twice
     * this.
     */
    private static final float BAR_MARGIN = 110;
    private static final float BAR_Y = 24;
    private static final float PART_HEIGHT = 64;
    private static final float PART_GAP = 10;
    private static final float PROGRESS_HEIGHT = 20;

    private final String path;
    private final VideoType type;
    /**
     * Start of each word in milliseconds; a part is highlighted while the clock lies between its
     * entry and the next one.
     */
    private final Integer[] times;
    private FrameGrab grab;
    /**
     * The decoded frame not yet shown; it becomes null once the stream has no more frames, which
     * is one of the two finish conditions.
     */
    private PictureWithMetadata next;
    /**
     * Reusable RGB target for colour conversion, sized once from the first frame.
     */
    private Picture rgb;
    private Pixmap pixmap;
    private Texture texture;
    private FileHandle soundFile;
    private Music sound;
    private float duration;
    /**
     * Playback clock in seconds, moved by act and set directly by seek.
     */
    private float time;
    /**
     * Keeps the finish callback from running again, since act goes on being called after the end.
     */
    private boolean finished;
    private BaseImage[] parts;
    private BaseImage progress;

    public VideoStage(String chapterId, int index, VideoType type) {
        this(chapterId, index, type, null);
    }

    public VideoStage(String chapterId, int index, VideoType type, Integer[] times) {
        // For example, chapter "2" and index 3 give videos/ followed by the class id, then
        // _2_3.mp4.
        this("videos/" + BaseGame.EVENT.getClassId() + "_" + chapterId + "_" + index + ".mp4", type, times);
    }

    /**
     * Plays the video at path with no bar, as the intro before the menu.
     */
    public VideoStage(String path) {
        this(path, null, null);
    }

    private VideoStage(String path, VideoType type, Integer[] times) {
        super(path);
        this.path = path;
        this.type = type;
        this.times = times;
    }

    @Override
    public void asyncLoad() {
        // The whole file is read once, so the frame grabber and the audio demuxer can each wrap
        // their own channel over the same bytes.
        byte[] bytes = Gdx.files.internal(path).readBytes();
        try {
            grab = FrameGrab.createFrameGrab(new ByteBufferSeekableByteChannel(ByteBuffer.wrap(bytes), bytes.length));
            // The first frame is decoded here only so its size can set up the buffers; it is shown
            // by the first act whose clock reaches its timestamp.
            next = grab.getNativeFrameWithMetadata();
            loadSound(bytes);
        } catch (IOException | JCodecException e) {
            throw new GdxRuntimeException("Cannot play " + path, e);
        }
        duration = (float) grab.getVideoTrack().getMeta().getTotalDuration();
        Picture first = next.getPicture();
        // The RGB picture keeps the full decoded size, but the pixmap takes the cropped size, so
        // showFrame copies only the visible columns of each row.
        rgb = Picture.create(first.getWidth(), first.getHeight(), ColorSpace.RGB);
        pixmap = new Pixmap(first.getCroppedWidth(), first.getCroppedHeight(), Pixmap.Format.RGB888);
        texture = new Texture(pixmap);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The frame is stretched to the stage size whatever the video's aspect ratio.
        Image frame = new Image(texture);
        frame.setSize(getWidth(), getHeight());
        addActor(frame);
        if (type == VideoType.wordsBar) {
            addWordsBar();
        } else if (type == VideoType.videoBar) {
            addVideoBar();
        }
    }

    /**
     * Decodes the video's AAC sound track, where it has one, into a WAV file that plays as music.
     */
    private void loadSound(byte[] bytes) throws IOException {
        // A separate demuxer over a fresh channel leaves the frame grabber's read position
        // untouched.
        List<DemuxerTrack> tracks = MP4Demuxer.createMP4Demuxer(
                new ByteBufferSeekableByteChannel(ByteBuffer.wrap(bytes), bytes.length)).getAudioTracks();
        // With no audio track, sound stays null, and every later use of it checks for that.
        if (tracks.isEmpty()) return;
        DemuxerTrack track = tracks.get(0);
        AACDecoder decoder = new AACDecoder(track.getMeta().getCodecPrivate());
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        AudioFormat format = null;
        // Each packet is decoded and its PCM appended; the format kept is the one from the last
        // decoded buffer.
        for (Packet packet = track.nextFrame(); packet != null; packet = track.nextFrame()) {
            AudioBuffer decoded = decoder.decodeFrame(packet.getData(), null);
            format = decoded.getFormat();
            ByteBuffer data = decoded.getData();
            // The copy starts at the buffer's offset plus position and takes only the remaining
            // bytes.
            pcm.write(data.array(), data.arrayOffset() + data.position(), data.remaining());
        }
        // A track with no packets yields no format, so no WAV file is written.
        if (format == null) return;
        // The decoder gives signed 16-bit little-endian samples, as a WAV file holds them.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is 36 plus the data size, which is the 44-byte header without its first 8
        // bytes; the byte rate is sample rate times frame size, so 44100 Hz stereo 16-bit gives 4
        // bytes per frame and 176400 bytes per second.
        header.put("RIFF".getBytes()).putInt(36 + pcm.size()).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) format.getChannels()).putInt(format.getSampleRate())
                .putInt(format.getSampleRate() * format.getFrameSize()).putShort(format.getFrameSize())
                .putShort((short) format.getSampleSizeInBits()).put("data".getBytes()).putInt(pcm.size());
        // Music needs a file handle, so the WAV goes to a temporary file, deleted on dispose or at
        // the latest on exit.
        File file = File.createTempFile("l00rz001", ".wav");
        file.deleteOnExit();
        soundFile = new FileHandle(file);
        try (OutputStream out = soundFile.write(false)) {
            out.write(header.array());
            pcm.writeTo(out);
        }
        sound = Gdx.audio.newMusic(soundFile);
    }

    @Override
    public void show() {
        super.show();
        // The sound starts when the stage is shown, while the pictures follow the stage's own
        // clock in act.
        if (sound != null) sound.play();
    }

    private void addWordsBar() {
        parts = new BaseImage[times.length];
        // For a 1280-wide stage and 4 words, the width is (1280 - 220 - 30) / 4 = 257.5; images
        // are cut to 257 pixels, but positions use 257.5.
        float width = (getWidth() - 2 * BAR_MARGIN - (times.length - 1) * PART_GAP) / times.length;
        for (int i = 0; i < times.length; i++) {
            final int word = i;
            parts[i] = new BaseImage((int) width, (int) PART_HEIGHT);
            parts[i].setPosition(BAR_MARGIN + i * (width + PART_GAP), BAR_Y);
            parts[i].addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Milliseconds to seconds: an entry of 2500 seeks to 2.5 s.
                    seek(times[word] / 1000f);
                }
            });
            addActor(parts[i]);
        }
    }

    private void addVideoBar() {
        final BaseImage bar = new BaseImage((int) (getWidth() - 2 * BAR_MARGIN), (int) PROGRESS_HEIGHT);
        bar.setPosition(BAR_MARGIN, BAR_Y);
        bar.setColor(Color.DARK_GRAY);
        bar.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The x is local to the bar, so a tap at its middle in a 60 s video seeks to 30 s.
                seek(duration * x / bar.getWidth());
            }
        });
        addActor(bar);
        // The progress strip starts zero wide and is added after the bar so it draws on top; act
        // sets its width.
        progress = new BaseImage(0, (int) PROGRESS_HEIGHT);
        progress.setPosition(BAR_MARGIN, BAR_Y);
        progress.setColor(Color.GOLD);
        progress.setName("progress");
        addActor(progress);
    }

    /**
     * Goes to the frame and the sound at seconds and plays on from there.
     */
    private void seek(float seconds) {
        try {
            // After the precise seek the frame at that point is read into next, and the clock set
            // below lets the following act show it.
            grab.seekToSecondPrecise(seconds);
            next = grab.getNativeFrameWithMetadata();
        } catch (IOException | JCodecException e) {
            throw new GdxRuntimeException("Cannot seek in " + path, e);
        }
        if (sound != null) sound.setPosition(seconds);
        time = seconds;
    }

    @Override
    public void act(float delta) {
        // The clamp keeps the progress strip from passing the bar's end and lets the finish test
        // use time at least duration.
        time = Math.min(time + delta, duration);
        // Every frame already due is drawn in turn, so a late act catches up and leaves the latest
        // one on the texture; a clock ahead of the stream draws nothing.
        while (next != null && next.getTimestamp() <= time) {
            showFrame(next.getPicture());
            try {
                next = grab.getNativeFrameWithMetadata();
            } catch (IOException e) {
                throw new GdxRuntimeException("Cannot play " + path, e);
            }
        }
        // At 15 s of a 60 s video the strip is a quarter of the bar's width.
        if (progress != null) progress.setWidth((getWidth() - 2 * BAR_MARGIN) * time / duration);
        if (parts != null) {
            for (int i = 0; i < parts.length; i++) {
                // With times {0, 1500, 4000} and the clock at 2.0 s, only part 1 satisfies 1500 <=
                // 2000 < 4000; the last part stays lit from its start to the end.
                boolean playing = times[i] <= time * 1000 && (i + 1 == parts.length || time * 1000 < times[i + 1]);
                parts[i].setColor(playing ? Color.GOLD : Color.LIGHT_GRAY);
            }
        }
        super.act(delta);
        // The end needs both no frame left and the clock at duration.
        if (!finished && next == null && time >= duration) {
            finished = true;
            if (sound != null) sound.stop();
            getOnFinish().run();
        }
    }

    /**
     * Converts a decoded picture to RGB and puts it on the frame's texture.
     */
    private void showFrame(Picture picture) {
        // The conversion writes into the shared RGB picture.
        ColorUtil.getTransform(picture.getColor(), ColorSpace.RGB).transform(picture, rgb);
        byte[] data = rgb.getPlaneData(0);
        ByteBuffer pixels = pixmap.getPixels();
        int width = pixmap.getWidth();
        for (int y = 0; y < pixmap.getHeight(); y++) {
            // Row offsets use the RGB picture's full width at 3 bytes a pixel, while each row
            // copies only the pixmap's width, leaving out the columns past the crop.
            int row = y * rgb.getWidth() * 3;
            for (int x = 0; x < width * 3; x++) {
                // jcodec keeps samples as signed bytes, 128 below their value.
                pixels.put(y * width * 3 + x, (byte) (data[row + x] + 128));
            }
        }
        // The whole pixmap is uploaded to the frame's texture once per shown frame.
        texture.draw(pixmap, 0, 0);
    }

    @Override
    public void dispose() {
        // The null checks cover a stage disposed before asyncLoad ran and a video without sound;
        // the temporary WAV file is deleted here as well.
        super.dispose();
        if (texture != null) texture.dispose();
        if (pixmap != null) pixmap.dispose();
        if (sound != null) sound.dispose();
        if (soundFile != null) soundFile.delete();
    }
}
