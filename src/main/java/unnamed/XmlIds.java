package unnamed;

/**
 * Constant int keys for xml resources. The value is pinned in res/values/public.xml, so it stays
 * equal to R.xml.global_tracker.
 */
public final class XmlIds {
    public static final int global_tracker = 2131034112;
}
