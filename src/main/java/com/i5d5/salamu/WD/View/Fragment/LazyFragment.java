/*
 * Turns setUserVisibleHint into visibility callbacks for paged fragments: becoming visible sets
 * isLoaded and runs lazyLoad through onVisible, and becoming hidden clears isLoaded and calls
 * onInvisible.
 */
package com.i5d5.salamu.WD.View.Fragment;

public abstract class LazyFragment extends BaseFragment
{
	protected boolean isLoaded;
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint())
		{
			isLoaded = true;
			onVisible();
		} else
		{
			isLoaded = false;
			onInvisible();
		}
	}
	
	protected void onVisible()
	{
		lazyLoad();
	}
	
	protected void onInvisible() {}
	
	/**
	 * 延迟加载
	 */
	protected abstract void lazyLoad();
	
}
