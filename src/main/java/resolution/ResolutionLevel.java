/*
 * Preset resolution levels declared from low to max, so their ordinals ascend.
 */
package resolution;

public enum ResolutionLevel {
    low,
    medium,
    high,
    veryHigh,
    ultraHigh,
    max
}
