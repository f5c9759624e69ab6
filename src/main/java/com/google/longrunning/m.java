package com.google.longrunning;

/**
 * Three constants, each declared with an int the constructor never stores.
 */
public enum m
{
	ERROR(4), 
	RESPONSE(5), 
	RESULT_NOT_SET(0);
  
	m(int value) {
	}
  
}
