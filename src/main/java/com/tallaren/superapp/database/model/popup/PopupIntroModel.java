package com.tallaren.superapp.database.model.popup;

import java.io.Serializable;

public class PopupIntroModel implements Serializable {
}
