/*
 * Blends two ARGB pixel arrays with a color-dodge rule. blend walks the arrays index by index, and
 * blendColor unpacks each pair into channels, dodges the first pixel's color by the second's and
 * mixes the result in by the second pixel's alpha, while clamp and min keep values within a byte.
 */
package com.elvabex.cartoonyourself;

import android.graphics.Bitmap;

public class ColorBlender {
	private float alpha = 1.0f; 

	public ColorBlender(float alpha) { 
	 this.alpha = alpha; 
	} 

	/**
	 * Pins a channel into 0–255, which the dodge division can exceed: for example, 100<<8 divided
	 * by 100 gives 256.
	 */
	private static final int clamp(int value) {  
	 if (value < 0)  
	             value = 0; 
	         if (value > 255)  
	             value = 255; 
	         return value; 
	} 

	     // Color dodge of sp0 with sp1, weighted by sp1's alpha
	     private static final int blendColor(int sp0, int sp1) 
	     { 
	         // The alpha shift is unsigned so that a set top bit does not sign-extend into a
	         // negative channel.
	         int sp0_a = (sp0 & 0xff000000) >>> 24; 
	         int sp0_r = (sp0 & 0x00ff0000) >> 16; 
	         int sp0_g = (sp0 & 0x0000ff00) >> 8; 
	         int sp0_b = (sp0 & 0x000000ff); 
	          
	         int sp1_a = (sp1 & 0xff000000) >>> 24; 
	         int sp1_r = (sp1 & 0x00ff0000) >> 16; 
	         int sp1_g = (sp1 & 0x0000ff00) >> 8; 
	         int sp1_b = (sp1 & 0x000000ff); 

	         int dp1_r, dp1_g, dp1_b;  
	  
	         // A second channel of 255 would divide by zero, so it maps straight to full
	         // intensity; otherwise, sp0_r 100 with sp1_r 155 gives 25600/100 = 256, clamped to
	         // 255.
	         if( sp1_r == 255 ) 
	                 dp1_r = ( 255 ); 
	         else  
	                 dp1_r = clamp( (sp0_r << 8) / (255 - sp1_r) ); 
	          
	         if( sp1_g == 255 ) 
	                 dp1_g = ( 255 ); 
	         else  
	                 dp1_g = clamp( (sp0_g << 8) / (255 - sp1_g) ); 
	          
	         if( sp1_b == 255 ) 
	                 dp1_b = ( 255 ); 
	         else  
	                 dp1_b = clamp( (sp0_b << 8) / (255 - sp1_b) ); 
	                                  
	         int a=min(sp0_a+sp1_a, 0xff); 

	         // Moves each channel toward its dodged value by sp1_a/256: red 100, dodged 255 and
	         // sp1_a 255 give a step of (155*255)>>8 = 154, ending at 254.
	         sp0_r += ( (dp1_r-sp0_r) * sp1_a ) >> 8; 
	         sp0_g += ( (dp1_g-sp0_g) * sp1_a ) >> 8; 
	         sp0_b += ( (dp1_b-sp0_b) * sp1_a ) >> 8; 
	          
	         sp0_r = clamp( (sp0_r) ); 
	         sp0_g = clamp( (sp0_g) ); 
	         sp0_b = clamp( (sp0_b) ); 
	     
	         int  r=sp0_r &= 0xFF, 
	             g=sp0_g &= 0xFF, 
	            b=sp0_b &= 0xFF; 
	      
	         sp0 = a << 24 | 
	         r << 16 | 
	         g << 8 | 
	        b; 
	  
	         return sp0; 
	     } 

	     private static final int min(int value1, int value2) 
	     { 
	         if(value1>=value2) 
	             return value2; 
	         return value1; 
	     } 
	      
	 public int[] blend(int[] src, int srcSx, int srcSy, int[] dst, int dstSx, int dstSy) { 
	  return blend(src, srcSx, srcSy, dst, dstSx, dstSy, null); 
	 } 

	 /**
	  * Writes each result back into dst and returns that same array, so dst must be at least as
	  * long as src; pixels pair by index alone.
	  */
	 public int[] blend(int[] src, int srcSx, int srcSy, int[] dst, int dstSx, int dstSy, Bitmap dstBitmap) { 
			 final int[] resultcolors = dst;
			 final int srcpixels[] = src;
			 for(int k=0, length=srcpixels.length; k<length; k++)
			 {

			   resultcolors[k] = blendColor(srcpixels[k], resultcolors[k]);
			 }

			 return resultcolors;
	
	 } 
	}
