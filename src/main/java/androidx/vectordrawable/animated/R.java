package androidx.vectordrawable.animated;

/**
 * Defines resource identifiers referenced in XML files.
 */
public final class R {
  private R() {}

  public static final class attr {
    private attr() {}
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ColorStateListItem = {
      0x010101a5, 0x0101031f, 0x01010647, 0x7f040037,
      0x7f040318
    };
    public static int[] FontFamily = {
      0x7f04028f, 0x7f040290, 0x7f040291, 0x7f040292,
      0x7f040293, 0x7f040294, 0x7f040295, 0x7f040296
    };
    public static int[] FontFamilyFont = {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
      0x01010570, 0x7f04028d, 0x7f040297, 0x7f040298,
      0x7f040299, 0x7f040642
    };
    public static int[] GradientColor = {
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
      0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
      0x01010510, 0x01010511, 0x01010512, 0x01010513
    };
    public static int[] GradientColorItem = {
      0x010101a5, 0x01010514
    };
  }

  public static final class color {
    private color() {}
  }

  public static final class dimen {
    private dimen() {}
  }

  public static final class drawable {
    private drawable() {}
  }

  public static final class id {
    private id() {}
  }

  public static final class integer {
    private integer() {}
  }

  public static final class layout {
    private layout() {}
  }

  public static final class string {
    private string() {}
  }

  public static final class style {
    private style() {}
  }
}
