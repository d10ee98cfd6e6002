package ae.calreren.tripplan.model.foursquare;

/**
 * A category icon's URL in two parts; a size such as "bg_32" goes between them.
 */
public class Icon {
    /**
     * The parts join with nothing added between them: prefix + "bg_32" + suffix.
     */
    private String prefix;
    private String suffix;

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }
}
