/*
 * Applies a fixed colour grade to each pixel on the GPU through GPUImage. The constructor keeps
 * five look values. onInit finds the shader's uniform locations in the compiled program, and
 * onInitialized sends the kept values to them. Each pixel goes through the steps in a set order:
 * it moves towards its luminance by saturation, is stretched about 0.5 by contrast, is multiplied
 * by tint and has lift added, is darkened by its distance from the centre, and is finally clamped
 * to 0..1.
 */
package com.pelvelin.gifeditor.effect;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The shader behind the IF look filters: each look is a saturation, a contrast about mid grey, a
 * per-channel gain (tint) and lift, and a darkening towards the corners (vignette, 0 = none).
 * The values are uploaded again on every initialisation, so a destroyed filter can be reused.
 */
public class IFLookFilter extends GPUImageFilter {

    /**
     * Only the last step clamps, so values in between may leave 0..1. For example, 0.8 with
     * contrast 1.3 gives 0.89, and tint 1.1 then gives 0.979. Saturation above 1 pushes colours
     * away from grey. For the vignette, the centre has distance 0 and is not darkened. A corner is
     * about 0.707 away, where smoothstep gives about 0.97, so vignette 0.6 scales the corner by
     * about 0.42.
     */
    private static final String LOOK_FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform float saturation;\n"
            + "uniform float contrast;\n"
            + "uniform vec3 tint;\n"
            + "uniform vec3 lift;\n"
            + "uniform float vignette;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    float luminance = dot(color.rgb, vec3(0.299, 0.587, 0.114));\n"
            + "    vec3 rgb = mix(vec3(luminance), color.rgb, saturation);\n"
            + "    rgb = (rgb - 0.5) * contrast + 0.5;\n"
            + "    rgb = rgb * tint + lift;\n"
            + "    rgb *= 1.0 - vignette * smoothstep(0.3, 0.75, distance(textureCoordinate, vec2(0.5)));\n"
            + "    gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), color.a);\n"
            + "}";

    private final float saturation;
    private final float contrast;
    /**
     * tint and lift each hold three floats for the vec3 uniforms and are stored without copying.
     */
    private final float[] tint;
    private final float[] lift;
    private final float vignette;
    /**
     * These locations belong to the program built by the latest onInit and are stale after
     * destroy.
     */
    private int saturationLocation;
    private int contrastLocation;
    private int tintLocation;
    private int liftLocation;
    private int vignetteLocation;

    public IFLookFilter(float saturation, float contrast, float[] tint, float[] lift, float vignette) {
        super(NO_FILTER_VERTEX_SHADER, LOOK_FRAGMENT_SHADER);
        this.saturation = saturation;
        this.contrast = contrast;
        this.tint = tint;
        this.lift = lift;
        this.vignette = vignette;
    }

    @Override
    public void onInit() {
        super.onInit();
        // The lookup follows super.onInit() because that call compiles the program that
        // getProgram() returns.
        saturationLocation = GLES20.glGetUniformLocation(getProgram(), "saturation");
        contrastLocation = GLES20.glGetUniformLocation(getProgram(), "contrast");
        tintLocation = GLES20.glGetUniformLocation(getProgram(), "tint");
        liftLocation = GLES20.glGetUniformLocation(getProgram(), "lift");
        vignetteLocation = GLES20.glGetUniformLocation(getProgram(), "vignette");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Uses the locations found in onInit, which GPUImageFilter runs just before onInitialized.
        setFloat(saturationLocation, saturation);
        setFloat(contrastLocation, contrast);
        setFloatVec3(tintLocation, tint);
        setFloatVec3(liftLocation, lift);
        setFloat(vignetteLocation, vignette);
    }
}
