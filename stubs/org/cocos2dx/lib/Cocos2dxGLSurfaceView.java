// Stand-in for the cocos2d-x engine's GL view: it hands the renderer to GLSurfaceView and keeps
// the text field; the engine's input and drawing are not rebuilt here.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	private Cocos2dxEditText editText;

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
		setRenderer(renderer);
	}

	/**
	 * Only stores the field; the engine also wires text input to it.
	 */
	public void setCocos2dxEditText(Cocos2dxEditText editText) {
		this.editText = editText;
	}
}
