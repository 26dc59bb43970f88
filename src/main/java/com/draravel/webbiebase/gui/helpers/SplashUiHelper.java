/*
 * Fills a layout with soft radial-gradient circles placed on a 3 by 4 grid over the screen,
 * coloured from the theme. The configured intensity times 0.1 is the chance that each cell gets a
 * circle, and an intensity of 0 adds nothing. Earlier splashes are found by their tag and removed
 * first, so repeated calls do not stack them. Colours come from getThemeColors with the primary
 * weighted three times, and each circle fades in after a random delay.
 */
package com.draravel.webbiebase.gui.helpers;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class SplashUiHelper {
    public static void applyDynamicSplashes(ViewGroup layout) {
        // Intensity 0 is the default and turns splashes off, while 5 gives a percentage of 0.5.
        int intensity = ConfigurationManager.instance().getInt("webbie.core.theme.splash.intensity", 0);
        float percentage = intensity * 0.1f;
        // This check runs before any view is touched, so a null layout or zero intensity leaves
        // old splashes in place.
        if (layout == null || percentage == 0) return;

        // Limpiar splashes anteriores
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            View child = layout.getChildAt(i);
            if ("splash_view".equals(child.getTag())) {
                // Walking backwards keeps the remaining indices valid after each removal.
                layout.removeViewAt(i);
            }
        }

        Random random = new Random();
        Context context = layout.getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;

        int[] theme = getThemeColors(context);
        // This is true only when the night bits say yes, so an undefined night mode counts as
        // light.
        boolean isDarkMode = (context.getResources().getConfiguration().uiMode &
                android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                android.content.res.Configuration.UI_MODE_NIGHT_YES;

        // 1. RESERVORIO DE COLORES: el primario pesa más que el resto
        java.util.List<Integer> reservoir = new ArrayList<>();
        for (int i = 0; i < theme.length; i++) {
            reservoir.add(theme[i]);
            if (i == 0) { // Forzamos al primario a aparecer 2 veces más
                reservoir.add(theme[0]);
                reservoir.add(theme[0]);
            }
        }
        // The single-colour theme gives a reservoir of 5 entries, primary three times and two
        // shades once, and the multicolour theme gives 7.
        Collections.shuffle(reservoir);

        // 2. MAPEADO 12 ESFERAS: Grid 3 columnas x 4 filas
        int cols = 3;
        int rows = 4;

        int colorIndex = 0;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {

                // --- 3. LA BOLITA ALEATORIA DE PROBABILIDAD ---
                // Ejemplo: si percentage es 0.2, hay 80% de que salte el cuadro
                if (random.nextFloat() < (1.0f - percentage)) continue;

                View splash = new View(context);
                // The cleanup loop matches on this tag the next time the method runs.
                splash.setTag("splash_view");

                // 4. TAMAÑO GRANDE: de 300dp a 500dp
                int size = (int) ((300 + random.nextInt(200)) * density);

                // 5. REPARTO: Usamos el color del Reservorio
                int color = reservoir.get(colorIndex % reservoir.size());
                // colorIndex only advances for cells that get a circle, and the modulo wraps it,
                // so the sixth circle drawn from 5 entries reuses index 0.
                colorIndex++;

                // Intensidad del degradado según modo
                int alphaMain = isDarkMode ? 22 : 8;
                int alphaMid = isDarkMode ? 8 : 4;
                int alphaEdge = isDarkMode ? 3 : 1;

                // Alpha runs from 0 to 255, so the centre peaks near 9 percent opacity in dark
                // mode and near 3 percent in light mode.
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.OVAL);
                gd.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                gd.setDither(true);
                // The gradient radius equals the full view size, so the oval's edge falls halfway
                // along the gradient, between the mid and edge stops.
                gd.setGradientRadius(size);

                // Each stop keeps the colour's RGB and swaps in a new alpha byte, so alphaMain 22
                // with 0xFF3366CC gives 0x163366CC.
                gd.setColors(new int[]{
                        (alphaMain << 24) | (color & 0x00FFFFFF),
                        (alphaMid << 24) | (color & 0x00FFFFFF),
                        (alphaEdge << 24) | (color & 0x00FFFFFF),
                        0x00000000
                });

                splash.setBackground(gd);
                splash.setLayoutParams(new ViewGroup.LayoutParams(size, size));

                // POSICIONAMIENTO: centrado en su celda del grid
                float xFactor = (metrics.widthPixels / (float) cols);
                // Each cell is a third of the screen width and a quarter of its height.
                float yFactor = (metrics.heightPixels / (float) rows);

                // 6. Desplazamiento aleatorio de hasta ±7.5% de la celda
                float discrepancyFactor = 0.15f;

                // With a width of 1080 and column 1, xFactor is 360 and the cell centre is 540, so
                // a 900 px view starts at 90 before jitter.
                float x = (c * xFactor) + (xFactor * 0.5f) - (size / 2f) + (discrepancyFactor * xFactor * (random.nextFloat() - 0.5f));
                float y = (r * yFactor) + (yFactor * 0.5f) - (size / 2f) + (discrepancyFactor * yFactor * (random.nextFloat() - 0.5f));

                splash.setTranslationX(x);
                splash.setTranslationY(y);
                // Starting fully transparent lets the animation below fade the view in.
                splash.setAlpha(0f);

                // Index 0 puts each splash behind the layout's existing children.
                layout.addView(splash, 0);

                // Animación de aparición suave escalonada
                splash.animate()
                        .alpha(1.0f)
                        .setDuration(2000)
                        .setStartDelay(random.nextInt(1000))
                        .start();
            }
        }
    }

    private static int[] getThemeColors(Context context) {
        // The multicolour setting picks five separate theme roles instead of three primary shades.
        boolean isMulticolor = ConfigurationManager.instance().getBoolean("webbie.core.theme.splash.multicolor");

        if (!isMulticolor) {
            return new int[]{
                    ContextCompat.getColor(context, R.color.primary),
                    ContextCompat.getColor(context, R.color.primaryFixedDim),
                    ContextCompat.getColor(context, R.color.primaryFixed)
            };
        } else {
            return new int[]{
                    ContextCompat.getColor(context, R.color.primary),
                    ContextCompat.getColor(context, R.color.secondary),
                    ContextCompat.getColor(context, R.color.tertiary),
                    ContextCompat.getColor(context, R.color.error),
                    ContextCompat.getColor(context, R.color.onQuaternaryContainer)
            };
        }
    }
}
