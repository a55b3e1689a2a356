/*
 * Replacement for the missing cn.ayogame framework, which no registry serves: a small working
 * version written from this lesson's calls, not the framework's own code.
 */
package cn.ayogame.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * An image of an asset, at the texture's size; each texture is loaded once per path and shared.
 */
public class BaseImage extends Image {
	private static final ObjectMap<String, Texture> TEXTURES = new ObjectMap<>();
	private static Texture white;

	public BaseImage() {
	}

	public BaseImage(String path) {
		super(texture(path));
	}

	public BaseImage(String path, Texture.TextureFilter filter) {
		super(texture(path));
		texture(path).setFilter(filter, filter);
	}

	/**
	 * A plain white image of w by h.
	 */
	public BaseImage(int w, int h) {
		super(white());
		setSize(w, h);
	}

	/**
	 * Shows the texture at path and takes its size.
	 */
	public void setDrawable(String path) {
		setDrawable(new TextureRegionDrawable(texture(path)));
		setSize(getPrefWidth(), getPrefHeight());
	}

	private static Texture texture(String path) {
		Texture texture = TEXTURES.get(path);
		if (texture == null) {
			texture = new Texture(Gdx.files.internal(path));
			TEXTURES.put(path, texture);
		}
		return texture;
	}

	private static Texture white() {
		if (white == null) {
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.setColor(1, 1, 1, 1);
			pixmap.fill();
			white = new Texture(pixmap);
			pixmap.dispose();
		}
		return white;
	}
}
