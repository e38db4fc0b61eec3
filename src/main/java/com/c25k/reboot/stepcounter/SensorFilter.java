/*
 * Static float vector helpers. Sum, Euclidean norm and normalization work on arrays of any length,
 * while cross and dot read only the first three elements, so their inputs need at least three
 * entries.
 */
package com.c25k.reboot.stepcounter;

public class SensorFilter {

	private SensorFilter() {

	}

	public static float sum(float[] array) {
		float retval = 0;
		for (int i = 0; i < array.length; i++) {
			retval += array[i];
		}
		return retval;
	}


	public static float[] cross(float[] arrayA, float[] arrayB) {
		float retArray[] = new float[3];
		retArray[0] = arrayA[1] * arrayB[2] - arrayA[2] * arrayB[1];
		retArray[1] = arrayA[2] * arrayB[0] - arrayA[0] * arrayB[2];
		retArray[2] = arrayA[0] * arrayB[1] - arrayA[1] * arrayB[0];
		return retArray;
	}

	static float norm(float[] array) {
		float retval = 0;
		for (int i = 0; i < array.length; i++) {
			retval += array[i] * array[i];
		}
		return (float) Math.sqrt(retval);
	}

	public static float dot(float[] arrayA, float[] arrayB) {
		float retval = arrayA[0] * arrayB[0] + arrayA[1] * arrayB[1] + arrayA[2] * arrayB[2];
		return retval;
	}

	/**
	 * Divides each element by the norm into a new array and leaves the input unchanged; an
	 * all-zero input gives NaN in every slot.
	 */
	public static float[] normalize(float[] array) {
		float[] retval = new float[array.length];
		float norm = norm(array);
		for (int i = 0; i < array.length; i++) {
			retval[i] = array[i] / norm;
		}
		return retval;
	}

}
