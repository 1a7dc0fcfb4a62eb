/*
 * Six final values, set once in the constructor without any checks, so confidence, the ids and the
 * status are kept exactly as given.
 */
package face.detect;

public final class Classification {
    public final int localItemId;
    public final int nxItemId;
    public final int pyItemId;
    public final int decodeStatus;
    public final boolean valid;
    public final float confidence;

    public Classification(int localItemId, int nxItemId, int pyItemId, int decodeStatus, boolean valid, float confidence) {
        this.localItemId = localItemId;
        this.nxItemId = nxItemId;
        this.pyItemId = pyItemId;
        this.decodeStatus = decodeStatus;
        this.valid = valid;
        this.confidence = confidence;
    }
}
