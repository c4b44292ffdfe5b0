package co.pridalor.android.view_objects

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import co.pridalor.android.R
import co.pridalor.android.f.ColorUtils
import co.pridalor.android.i.ActivityUtils.DpConverter
import co.pridalor.android.i.StringUtils
import co.pridalor.android.models.realm.Contact
import co.pridalor.android.models.realm.CurrentUser
import co.pridalor.android.models.realm.User
import co.pridalor.android.models.UserModel
import com.amulyakhare.textdrawable.TextDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.makeramen.roundedimageview.RoundedImageView

/**
 * @class ProfilePicture: Custom profile picture view
 *
 * @description This view will have custom styling
 *
 */
class ProfilePicture @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) :
        RoundedImageView(ctx, attrs, defStyle) {


    /**
     * Styling is fixed at construction. The border is 1 dp converted to pixels once, and white,
     * around a centre-cropped oval image.
     */
    init {
        //set the scale type
        scaleType = ImageView.ScaleType.CENTER_CROP

        //enable circular rendering
        isOval = true

        //update the border width
        borderWidth = DpConverter.dpToPx( 1f )

        //update the border color
        borderColor = ColorUtils.getColor(context, R.color.white)
    }

    /**
     * The view is forced to a square so the oval outline and border stay circular.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //measure as a square using the smaller side
        val size = Math.min(View.MeasureSpec.getSize( widthMeasureSpec ), View.MeasureSpec.getSize( heightMeasureSpec ))
        // Both sides get the smaller of the two offered sizes, always with EXACTLY, whatever the
        // parent's mode. For example, 120 by 80 px gives 80 by 80. A side offered as 0 makes the
        // view 0 by 0.
        val widthSpecToUse = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        // The height reuses the width spec so both sides are identical. This keeps the oval set in
        // init a true circle.
        val heightSpecToUse = widthSpecToUse
        // The parent's original specs are replaced here. The parent class only ever measures the
        // square size.
        super.onMeasure(widthSpecToUse, heightSpecToUse)
    }

    /**
     * @method loadResource
     *
     * @description update the profile picture with the given resource id
     *
     * @param id the id to load
     */
    fun loadResource(id: Int){
        //clear any existing requests
        Glide.with(context).clear( this )

        //load the requested item
        Glide.with(context)
                .load(id)
                .into(this)
    }

    /**
     * @method loadUrl
     *
     * @description update the profile picture with the given url
     *
     * @param url the url to load images from
     */
    fun loadUrl(url: String?){
        //clear any existing requests
        Glide.with(context).clear( this )

        //make the request
        Glide.with(context)
                .load(url)
                .into(this)
    }

    /**
     * @method loadProfile
     *
     * @description will load the image url or create the placeholder image
     * for the given user
     *
     * @param profile the profile object to load picture for
     * Supports only "User", "CurrentUser", "UserModel" or "Contact" objects. All others will crash
     */
    fun loadProfile(profile: Any?){
        //ensure we have a profile
        if(profile == null){
            // A null profile returns before the clear below, so whatever image or pending request
            // the view already had stays in place.
            return
        }

        //load the potential colors array
        val colors: IntArray = resolveColors(context)

        //create the placeholder to use
        val placeholder: Drawable?
        val url: String?

        //also get data from models
        if( profile is User) {
            //1. case of string drawable
            if( StringUtils.isEmpty( profile.imageUrl ) ){
                //get text drawable and color
                placeholder = createPlaceholder( colors[ profile.id % colors.size ], profile.firstInitial )

                //no url to load
                url = null
            }
            //2. case of image url
            else {
                //no placeholder to use
                placeholder = null

                //get the url to display image from
                url = profile.imageUrl
            }
        } else if( profile is CurrentUser) {
            //1. case of string drawable
            if( StringUtils.isEmpty( profile.imageUrl ) ){
                //generate the placeholder
                placeholder = createPlaceholder( colors[ profile.id % colors.size ], profile.firstInitial.toString() )

                //no url to load
                url = null
            }
            //2. case of image url
            else {
                //no placeholder to use
                placeholder = null

                //get the url to display image from
                url = profile.imageUrl
            }
        }
        else if( profile is UserModel) {
            //1. case of string drawable
            if( StringUtils.isEmpty( profile.imageUrl ) ){
                //generate the placeholder
                placeholder = createPlaceholder( colors[ profile.id % colors.size ], profile.firstInitial )

                //no url to load
                url = null
            }
            //2. case of image url
            else {
                //no placeholder to use
                placeholder = null

                //get the url to display image from
                url = profile.imageUrl
            }
        }
        //case of contact object
        else {
            //get the profile
            val contact: Contact = profile as Contact

            //generate the placeholder
            placeholder = createPlaceholder( colors[ contact.id % colors.size ], contact.firstInitial )

            //no url to load
            url = null
        }

        //clear any existing requests
        setColorFilter(null)
        // Any earlier request on this view is cancelled so its image cannot land after the new
        // profile is set. The colour filter is dropped first so a tint left from earlier use does
        // not cover the new image.
        Glide.with(context).clear( this )

        // In the placeholder branches url is null, so Glide has nothing to fetch and the text
        // drawable is what the view ends up showing. In the url branches placeholder is null and
        // only the fetched image is used.
        Glide.with(context)
                .load(url)

                //show text placeholder if no image url load
                .a( placeholder )

                //apply request options built with the placeholder
                .apply(RequestOptions().b(placeholder))

                //update the image view to use
                .into(this)
    }

    /**
     * @method resolveColors
     *
     * @description this will return the list of colors to use in generating the colors
     * based on the ids of these person objects
     */
    companion object PlaceholderColors {
        //create the colors array to load
        private lateinit var defaultColors: IntArray

        //the colors available in this project
        fun resolveColors(context: Context): IntArray {
            //check if colors have not been defined before
            if (!::defaultColors.isInitialized) {
                //get colors array from resources
                defaultColors = context.resources.getIntArray( R.array.user_placeholder_colors )
            }

            //return default colors
            return defaultColors
        }
    }

    /**
     * @method createPlaceholder
     *
     * @description will help create the placeholder to use
     *
     * @param color to load
     * @param name the name to display
     */
    private fun createPlaceholder(color: Int, name: String): Drawable {
        //the drawable image to load
        return TextDrawable.builder()
                .d()
                .d( Color.WHITE )
                .b( 65 )
                .c()
                .c( 150 )
                .a( 150 )
                .b()
                .a()
                .a(name, color)
    }
}
