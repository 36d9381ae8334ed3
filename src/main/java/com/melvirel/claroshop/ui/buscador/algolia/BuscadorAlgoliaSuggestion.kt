package com.melvirel.claroshop.ui.buscador.algolia
