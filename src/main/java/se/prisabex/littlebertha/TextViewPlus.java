/*
 * Text view that loads its typeface from an asset file named by the customFont layout attribute,
 * and keeps the default font when the attribute is absent.
 */
package se.prisabex.littlebertha;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose customFont attribute names a font file in the app's assets.
 */
public class TextViewPlus extends TextView {

  public TextViewPlus(Context context, AttributeSet attrs) {
      super(context, attrs);
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewPlus);
      String customFont = a.getString(R.styleable.TextViewPlus_customFont);
      if(customFont != null){
      	setTypeface(Typeface.createFromAsset(context.getAssets(), customFont));
      }
      // Recycle only after the font name has been read, and don't touch a afterwards.
      a.recycle();
  }
}
