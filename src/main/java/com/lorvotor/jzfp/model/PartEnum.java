/*
 * Declares eleven constants, X1 to X11, with no fields or methods.
 */
package com.lorvotor.jzfp.model;

public enum PartEnum {
	X1,
	X2,

	X3,
	
	X4,
	
	X5,
	
	X6,
	
	X7,
	
	X8,
	
	X9,
	
	X10,
	
	X11
	}
