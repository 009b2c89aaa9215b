/*
 * Runs a six-page swipeable tutorial in which an inner FragmentPagerAdapter builds one
 * TutorialPageFragment per position, and a page-change listener moves the highlighted dot among
 * six selector images. Back steps to the previous page before it leaves the activity.
 * finishTutorial records that the tutorial was seen only when the "firstTime" extra allows it,
 * then replaces this screen with LoginActivity.
 */
package com.obvivel.momo.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.obvivel.momo.R
import com.obvivel.momo.fragment.TutorialPageFragment

class TutorialActivity : AppCompatActivity() {

    private var selector1: ImageView? = null
    private var selector2: ImageView? = null
    private var selector3: ImageView? = null
    private var selector4: ImageView? = null
    private var selector5: ImageView? = null
    private var selector6: ImageView? = null

    private var pager: ViewPager? = null
    /**
     * Read from the launching intent's "firstTime" extra, which defaults to true when the extra is
     * absent; it decides whether finishTutorial writes the seen flag.
     */
    private var firstTime: Boolean = false

    // Called when the activity is first created.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)

        pager = findViewById(R.id.tutorial_view_pager) as ViewPager?
        if (pager != null) {
            // Only page selection drives the dots; the scroll progress and scroll state callbacks
            // are ignored.
            pager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    updateSelectors(position)
                }
            })
        }
        // The activity's supportFragmentManager owns the page fragments, so the adapter reuses
        // fragments it has already created instead of calling getItem again.
        val adapter = TutorialPagerAdapter(supportFragmentManager)
        if (pager != null) {
            pager!!.adapter = adapter
        }

        selector1 = findViewById(R.id.selector_1) as ImageView?
        selector2 = findViewById(R.id.selector_2) as ImageView?
        selector3 = findViewById(R.id.selector_3) as ImageView?
        selector4 = findViewById(R.id.selector_4) as ImageView?
        selector5 = findViewById(R.id.selector_5) as ImageView?
        selector6 = findViewById(R.id.selector_6) as ImageView?

        firstTime = intent.getBooleanExtra("firstTime", true)

        val button = findViewById(R.id.button_buy_momo) as Button?
        button!!.setOnClickListener {
            // resolveActivity returns null when no app handles this ACTION_VIEW intent, and the
            // tap is then ignored rather than throwing ActivityNotFoundException.
            val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.watchco.example/"))
            if (i.resolveActivity(packageManager) != null) {
                startActivity(i)
            }
        }
    }

    override fun onBackPressed() {
        // For example, on page 3 Back selects page 2, and only on page 0 does Back close the
        // activity.
        if (pager!!.getCurrentItem() == 0) {
            // On the first step, let the system handle the Back button.
            super.onBackPressed()
        } else {
            // Otherwise, select the previous step.
            pager!!.setCurrentItem(pager!!.getCurrentItem() - 1)
        }
    }

    /**
     * Persists the seen flag when needed, opens LoginActivity, and finishes this activity so that
     * Back from the login screen does not return here.
     */
    fun finishTutorial() {
        if (firstTime) {
            //remember that the tutorial has already been seen
            val getPrefs = getSharedPreferences(("momoTutorialPref"), Context.MODE_PRIVATE)
            getPrefs.edit().putBoolean("momoFirstTimeOpen", false).apply()
        }
        //continue to Login
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * Highlights the dot whose index equals the selected page and clears the other five, so i = 2
     * marks selector3 as selected. A selector missing from the layout is skipped by its null
     * check.
     */
    fun updateSelectors(i: Int) {
        if (selector1 != null) {
            selector1!!.setImageResource(if ((i == 0)) R.drawable.tutorial_selected else R.drawable.tutorial_unselected)
        }
        if (selector2 != null) {
            selector2!!.setImageResource(if ((i == 1)) R.drawable.tutorial_selected else R.drawable.tutorial_unselected)
        }
        if (selector3 != null) {
            selector3!!.setImageResource(if ((i == 2)) R.drawable.tutorial_selected else R.drawable.tutorial_unselected)
        }
        if (selector4 != null) {
            selector4!!.setImageResource(if ((i == 3)) R.drawable.tutorial_selected else R.drawable.tutorial_unselected)
        }
        if (selector5 != null) {
            selector5!!.setImageResource(if ((i == 4)) R.drawable.tutorial_selected else R.drawable.tutorial_unselected)
        }
        if (selector6 != null) {
            selector6!!.setImageResource(if ((i == 5)) R.drawable.tutorial_selected else R.drawable.tutorial_unselected)
        }
    }

    private class TutorialPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            val page = TutorialPageFragment()

            val pageArgs = Bundle()
            // The fragment gets its page index, 0 to 5, through "tutorialPage" in its arguments,
            // which survive fragment recreation, rather than through a constructor.
            pageArgs.putInt("tutorialPage", position)
            page.arguments = pageArgs

            return page
        }

        override fun getCount(): Int {
            //there are 6 pages in this tutorial
            return 6
        }
    }
}
