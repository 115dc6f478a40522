/*
 * Accumulates data parsed from VAST documents, including data from other builders via merge, and
 * turns it into VastAd objects. addError and addImpression keep only strings that pass URL
 * validation. merge folds another builder's URL lists, ad systems, creative IDs, viewability data
 * and creatives into this one. toVastAd copies the collected state either with one chosen creative
 * or without creative, impression, viewability and extension data.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import jp.lorlevik.fluctsdk.shared.vast.ErrorContainer;
import jp.lorlevik.fluctsdk.shared.vast.Utils;
import jp.lorlevik.fluctsdk.shared.vast.VastAd;
import jp.lorlevik.fluctsdk.shared.vast.models.VastCreative;

import org.w3c.dom.NodeList;

public class VastAdBuilder {

    public float version;

    @NonNull
    public ErrorContainer.Code errorCode = ErrorContainer.Code.VAST_ERROR_NO_ERROR;

    public List<String> noAdErrors = new ArrayList<>();

    public List<String> errors = new ArrayList<>();

    public List<String> impressions = new ArrayList<>();

    public final List<String> adSystems = new ArrayList<>();

    public final List<String> creativeIds = new ArrayList<>();

    public ViewableImpression viewableImpression;

    public NodeList extensions;

    public String title;

    public final List<VastCreative> creatives = new ArrayList<>();

    public void addError(String error) {
        // Strings that fail URL validation are dropped without notice; the same rule applies to
        // impressions below.
        if (StringUtils.isValidUrl(error)) {
            errors.add(error);
        }
    }

    public void addImpression(String impression) {
        if (StringUtils.isValidUrl(impression)) {
            impressions.add(impression);
        }
    }

    public VastAdBuilder merge(VastAdBuilder builder) {
        // The three URL lists are replaced by mergeLists results, while the final lists are
        // appended to in place; the other builder's version, error code, extensions and title are
        // not taken over.
        Utils utils = new Utils<>();

        noAdErrors = utils.mergeLists(noAdErrors, builder.noAdErrors);
        errors = utils.mergeLists(errors, builder.errors);
        impressions = utils.mergeLists(impressions, builder.impressions);

        adSystems.addAll(builder.adSystems);
        creativeIds.addAll(builder.creativeIds);

        // Keeps whichever viewability data exists and merges the two only when both sides have
        // some.
        if (viewableImpression == null) {
            viewableImpression = builder.viewableImpression;
        } else if (builder.viewableImpression != null) {
            viewableImpression = viewableImpression.merge(builder.viewableImpression);
        }

        if (builder.creatives != null) {
            creatives.addAll(builder.creatives);
        }

        return this;
    }

    public VastAd toVastAd(VastCreative creative) {
        final VastAd result = new VastAd();

        result.lastVersion = version;
        result.errorCode = errorCode;

        // These lists are assigned directly, so every VastAd built here shares the same list
        // objects with this builder and with each other.
        result.noAdErrors = noAdErrors;
        result.errors = errors;
        result.impressions = impressions;
        result.viewableImpression = viewableImpression;

        result.creative = creative;

        result.extensions = extensions;

        result.setAdSystems(adSystems);
        result.setCreativeIds(creativeIds);

        return result;
    }

    /**
     * Omits creative, impressions, viewability and extensions, carrying only version, error code,
     * error lists, ad systems and creative IDs.
     */
    public VastAd toVastAd() {
        VastAd result = new VastAd();

        result.lastVersion = version;
        result.errorCode = errorCode;

        result.noAdErrors = noAdErrors;
        result.errors = errors;

        result.setAdSystems(adSystems);
        result.setCreativeIds(creativeIds);
        return result;
    }
}
