/*
 * Sizes the pager to the natural height of the page whose tag matches the current item, instead of
 * the height its parent offers. onMeasure finds that page through getCurrentView and measures it
 * with no height limit. It then hands the base pager an exact spec of that height. If no page
 * matches, the pager measures at zero height.
 */
package jp.co.syvovan.calraro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentHeightViewPager extends ViewPager {

	public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public	View	getCurrentView() {
		for ( int i = 0; i < getChildCount(); i++ ) {
			View child = getChildAt( i );
			String tag = (String)child.getTag();
			// Tags look like "ViewIndex3": dropping the first nine characters leaves "3", which is
			// compared with getCurrentItem().
			if ( tag.indexOf( "ViewIndex" ) == -1 ) {
				continue;
			}
			int pos;
			try {
				pos = Integer.parseInt( tag.substring( 9 ) );
			} catch ( NumberFormatException e ) {
				continue;
			}
			
			if ( getCurrentItem() == pos ) {
				return	child;
			}
		}
		return	null;
	}

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		int maxHeight = 0;
		View currentView = getCurrentView();
		if ( currentView != null ) {
			// An UNSPECIFIED height lets the page report its full content height rather than a
			// clipped one.
			currentView.measure( widthMeasureSpec, MeasureSpec.makeMeasureSpec( 0, MeasureSpec.UNSPECIFIED ) );
			int height = currentView.getMeasuredHeight();
			if ( height > maxHeight ) {
				maxHeight = height;
			}
		}
		
		heightMeasureSpec = MeasureSpec.makeMeasureSpec( maxHeight, MeasureSpec.EXACTLY );

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
