/*
 * Holds one user's height and weight settings: the two measurements, two on-screen unit flags and
 * a sensitivity value. The sensitivity is stored as given but read with a floor of 0.5, and copy
 * builds a separate instance from the raw fields.
 */
package com.c25k.reboot.heightandweight.model;

public class HeightWeightData {

    private double height;

    private double weight;

    /**
     * Defaults to 1 when the no-argument constructor is used; the five-argument constructor and
     * the setter store any value unclamped.
     */
    private double sensitivity = 1d;

    private boolean isCmSetOnScreen;

    private boolean isKGSetOnScreen;

    public HeightWeightData() {
        // The float literals widen to double; both unit flags stay at Java's default of false.
        this.height = 172f;
        this.weight = 75f;
    }

    public HeightWeightData(double height, double weight, boolean isCmSetOnScreen, boolean isKGSetOnScreen, double sensivity) {
        this.height = height;
        this.weight = weight;
        this.isCmSetOnScreen = isCmSetOnScreen;
        this.isKGSetOnScreen = isKGSetOnScreen;
        this.sensitivity = sensivity;
    }

    public double getHeight() {
        return this.height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWeight() {
        return this.weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public boolean isCmSetOnScreen() {
        return this.isCmSetOnScreen;
    }

    public void setCmSetOnScreen(boolean isCmSetOnScreen) {
        this.isCmSetOnScreen = isCmSetOnScreen;
    }

    public boolean isKGSetOnScreen() {
        return this.isKGSetOnScreen;
    }

    public void setKGSetOnScreen(boolean isKGSetOnScreen) {
        this.isKGSetOnScreen = isKGSetOnScreen;
    }

    public double getSensitivity() {
        // Clamps on read only: a stored 0.2 returns 0.5, while 0.8 returns 0.8; toString still
        // prints the raw field.
        return sensitivity < 0.5 ? 0.5 : sensitivity;
    }

    public void setSensitivity(double sensivity) {
        this.sensitivity = sensivity;
    }

    public static HeightWeightData copy(HeightWeightData hwData) {
        // Reads the fields directly, so a stored sensitivity of 0.2 stays 0.2 in the copy instead
        // of becoming 0.5; a null argument throws NullPointerException.
        return new HeightWeightData(hwData.height, hwData.weight, hwData.isCmSetOnScreen, hwData.isKGSetOnScreen, hwData.sensitivity);
    }

    @Override
    public String toString() {
        return "HeightWeightData{" +
                "height=" + height +
                ", weight=" + weight +
                ", isCmSetOnScreen=" + isCmSetOnScreen +
                ", isKGSetOnScreen=" + isKGSetOnScreen +
                ", sensitivity=" + sensitivity +
                '}';
    }
}
