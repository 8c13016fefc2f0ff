/*
 * Callbacks through which a SponsorPresenter hands loaded settings and sounds to its screen.
 */
package com.evvedex.ezee4sale.sponsor;

import com.evvedex.ezee4sale.model.Example;
import com.evvedex.ezee4sale.model.ExampleSounds;

public interface SponsorView {
    void showLoadingProgress();

    void dismissLoadingProgress();

    void updateUi(Example response);

    void updateUi2(ExampleSounds exampleSounds);
}
