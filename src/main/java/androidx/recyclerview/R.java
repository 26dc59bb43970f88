package androidx.recyclerview;

/**
 * Defines resource identifiers referenced in XML files.
 */
public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int recyclerViewStyle = 0x7f040496;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] RecyclerView = {
      0x010100c4, 0x010100eb, 0x010100f1, 0x7f04025f,
      0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263,
      0x7f040325, 0x7f0404a1, 0x7f040528, 0x7f040537
    };
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;
  }

  public static final class dimen {
    private dimen() {}

    public static int fastscroll_default_thickness = 0x7f0700e8;
    public static int fastscroll_margin = 0x7f0700e9;
    public static int fastscroll_minimum_range = 0x7f0700ea;
    public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700f2;
  }

  public static final class id {
    private id() {}

    public static int item_touch_helper_previous_elevation = 0x7f0a0382;
  }
}
